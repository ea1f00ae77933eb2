package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskSystemRequirements;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * @ingroup SystemComponent
 * @brief
 * This is a concrete subclass of Component. SystemComponent corresponds to all the
 * verification types in Verification::System component.
 * <p>
 * This class has the following role to play:
 * <ul>
 * <li> Represents Verification::System component
 * <li> Provide necessary checks to run specific Task(s)
 * <li> Run specific Task(s)
 * <li> Upload the returned <code>ResultSet</code> to its own instance if <code>ResultSet</code>
 * </ul>
 * <p>
 * Members of this class are package private so that only the ComponentFactory;
 * that lives in the same package can instantiate it.
 * During instantiation superclass constructor Component(int) is called which
 * typically invokes init() method of the superclass and then calls
 * SystemComponent.init(). For each verification type supported,
 * an <code>init()</code> method of its own will let it initialize the
 * necessary parameters and settings for itself.
 * <p>
 * The protocol for using this class is
 * <ul>
 * 	<li> Get an instance of this class by calling ComponentFactory.getInstanceOf(int)
 *	<li> For each request of verification, create a TaskFactory object by calling 
 * 	     ComponentFactory.createTaskFactory() method
 * <li> Call perform() method on the TaskFactory object that represents a request.
 *	Clients can use <code>ResultsSet</code> as an aggregation of all the results returned
 *	by component, through which they can obtain relevant information about
 *	the verification performed.
 *	<code>ResultSet</code> can also be obtained directly from Component instance,
 *	Clients can use the following methods to provide input to the instance
 * 	<ul>
 * 	<li> Use addNodeList(), addNodes() or setNodeList() to set participating cluster nodes
 * 	<li> Use addParam(), setParam(), setParams() to provide parameters to the instance
 * 	</ul>
 */
public class SystemComponent extends Component {
	private String m_operation;
        /**
         * Set only for type 4, where it both skips the generic setup checks and is passed on to
         * the admin-privileges task.
         */
        private boolean m_toCheckUserEquiv = false;
	private String m_product ;
	private String m_release ;
	private String m_osdba;
	private String m_oraInv;
	private String m_oracleHome;

	/// Constructors
	/**
	 * @brief 
	 *	Constructor with verification type to init. the Component instance
	 */
	SystemComponent(int verificationType) throws ComponentInitException {
		super(verificationType);
		init();
	}

	/**
	 * @brief
	 *	Initializes this instance with reasonable defaults; this method will be
	 *	called by other constructors that take <b>verificationType</b> as a
	 *	parameter.
	 */
	public void init() throws ComponentInitException {
		super.init();

		switch ( m_verificationType ) {
			case VERIFY_SYSTEM_REQUIREMENTS :
				m_product = 
					m_paramMgr.getSinglePartArgVal(
					Argument.ARG_PRODUCT);
				// default the oracle dba and inventory group to 
				// that of oracle user if not provided.
				m_osdba =
					m_paramMgr.getSinglePartArgVal(
					Argument.ARG_GROUP_OSDBA);
				// For type 3 a missing OSDBA or inventory group falls back to the platform
				// default; type 4 keeps null when the argument is absent.
				if ( m_osdba == null ) {
				    m_osdba = VerificationUtil.getDefaultDbaGroup();
				}

				m_oraInv = 
					m_paramMgr.getSinglePartArgVal(
					Argument.ARG_GROUP_ORAINV);
				if ( m_oraInv == null ) {
				    m_oraInv = VerificationUtil.
						getDefaultOraInvGroup();
				}
			break;

			case VERIFY_ADMIN_PRIVILEGES :
	    	    	    m_operation = m_paramMgr.getSinglePartArgVal(
						Argument.ARG_OPERATION);
	    	    	    Trace.out("==== ParamManager reports operation as " + 
				m_operation);

	    		    m_osdba = m_paramMgr.getSinglePartArgVal(
						Argument.ARG_GROUP_OSDBA);
	    	    	    Trace.out("==== ParamManager reports OSDBA as: " + 
				m_osdba);

	    		    m_oraInv = m_paramMgr.getSinglePartArgVal(
			    		Argument.ARG_GROUP_ORAINV);
	    	    	    Trace.out("==== ParamManager reports ORAINV as: " + 
				m_oraInv);

	    		    m_oracleHome = m_paramMgr.getSinglePartArgVal(
					Argument.ARG_ORACLEHOME);
			    Trace.out("==== ParamManager reports Oracle Home as: " + 
					m_oracleHome);

			    // Marks type 4 so checkSetup() accepts every requested node without the generic
			    // reachability checks.
			    m_toCheckUserEquiv = true;
			break;

			default:
			break;
		}
	}

	protected boolean checkSetup () {
	    boolean succ = false ;

	    // Skip setup tests for the admin privileges check
	    if (m_toCheckUserEquiv) {
		// For type 4 the node list is copied as the valid list and setup always succeeds, leaving
		// user-equivalence checking to the admin-privileges task. Any other type uses the
		// superclass checks.
		if (m_verificationType == VERIFY_ADMIN_PRIVILEGES) {
	        	String [] nodeList = getNodeList() ;
	        	String [] validNodeList =
		       	 	new String [nodeList.length];
			System.arraycopy(nodeList, 0, validNodeList, 0, 
				validNodeList.length);
	        	setValidNodeList(validNodeList);
			succ = true;
		} else
			succ = super.checkSetup();
	    } else {
		succ = super.checkSetup();
	    }

	    return succ;
	}
	/**
	 * @brief
	 *	This is the central method for verification.
	 */
	public boolean verify() {
	    boolean retval = checkSetup();
	    String [] validNodeArr ;
	    if (null == (validNodeArr = getValidNodeList())) {
		return false;
	    }
	    switch (m_verificationType) {
	    	// System Requirement check
		case VERIFY_SYSTEM_REQUIREMENTS :
		    TaskSystemRequirements taskSR = new TaskSystemRequirements(validNodeArr);
		    taskSR.setProduct(m_product);
		    // m_release is never assigned in this class, so the release passed on here is always
		    // null.
		    taskSR.setRelease(m_release);
		    // A failed checkSetup() makes the result false even though the task still runs.
		    retval &= taskSR.perform();
		    Trace.out("\n>>>> SystemComponent:: Upload taskSR >>>>>\n");
		    m_resultSet.uploadResultSet(taskSR.getResultSet());
		    break;

		case VERIFY_ADMIN_PRIVILEGES:
		    TaskAdminPrivileges taskAP = new TaskAdminPrivileges(
						validNodeArr,
						m_operation);
		    taskAP.setOSDBA(m_osdba); 
		    taskAP.setOraInv(m_oraInv);
		    taskAP.setCheckUserEquiv(m_toCheckUserEquiv);
		    taskAP.setOracleHome(m_oracleHome);
	    	    retval &= taskAP.perform() ;
		    Trace.out("\n>>>> SystemComponent:: Upload taskAP >>>>>\n");
		    m_resultSet.uploadResultSet(taskAP.getResultSet());
		    break;

	    	default :
	    	    Trace.out("ERROR: Invalid Verification Type!") ;
	    	    return false;
	    }
	    return retval;
	}
}
