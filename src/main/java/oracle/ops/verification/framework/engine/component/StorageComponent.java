package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.engine.task.TaskSpaceAvail;
import oracle.ops.verification.framework.param.Argument;

/**
 * @ingroup StorageComponent
 * @brief
 * This is a concrete subclass of Component. StorageComponent corresponds to all the
 * verification types in Verification::Storage component.
 * <p>
 * This class has the following role to play:
 * <ul>
 * <li> Represents Verification::Storage component
 * <li> Provide necessary checks to run specific Task(s)
 * <li> Run specific Task(s)
 * <li> Upload the returned <code>ResultSet</code> to its own instance if <code>ResultSet</code>
 * </ul>
 * <p>
 * Members of this class are package private so that only the ComponentFactory;
 * that lives in the same package can instantiate it.
 * During instantiation superclass constructor Component(int) is called which
 * typically invokes init() method of the superclass and then calls
 * StorageComponent.init(). For each verification type supported,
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
public class StorageComponent extends Component {
	    /**
	     * These fields are set only for the verification type that uses them and stay at their
	     * defaults otherwise.
	     */
	    String	m_location ;
	    long	m_reqdSpace ;
	    String []   m_storageIDlist ;
	/// Constructors
	/**
	 * @brief 
	 *	Constructor with verification type to init. the Component instance
	 */
	StorageComponent(int verificationType) throws ComponentInitException {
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
			case VERIFY_SPACE_AVAIL:
			    m_location = m_paramMgr.getSinglePartArgVal(
			    	Argument.ARG_STORAGELOCATION);
	    	    	    Trace.out("==== ParamManager reports location as " + 
					m_location);
			    String reqSpace = 
			    	m_paramMgr.getSinglePartArgVal(
			    	Argument.ARG_DISKSPACE);
			    // The disk-space argument must be a decimal long; a missing or non-numeric value
			    // makes parseLong throw NumberFormatException out of init() and the constructor.
			    m_reqdSpace = Long.parseLong(reqSpace);
	    	    	    Trace.out("==== ParamManager reports required as " + 
					m_reqdSpace);
			break;
			case VERIFY_SHARED_ACCESS:
			    // The storage ID list is only read for type 2; with type 1 it stays null.
			    m_storageIDlist = m_paramMgr.getMultiPartArgVal(
				Argument.ARG_STORAGEIDLIST);
			    break;
			default:
			    break;
		}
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
	    // Type 1 checks free space at one location and type 2 checks shared access to a list of
	    // storage IDs; other types return false.
	    switch (m_verificationType) {
		case VERIFY_SPACE_AVAIL:
		    TaskSpaceAvail taskSpcAvl = new TaskSpaceAvail(validNodeArr) ;
		    taskSpcAvl.setLocation(m_location);
		    taskSpcAvl.setReqdSpace(m_reqdSpace);
		    // A failed checkSetup() leaves retval false even if the task succeeds, but the task
		    // still runs and uploads its results.
		    retval &= taskSpcAvl.perform();
		    Trace.out("\n>>>> StorageComponent:: Upload taskSpcAvl >>>>>\n");
		    m_resultSet.uploadResultSet(taskSpcAvl.getResultSet());
		    break;
		case VERIFY_SHARED_ACCESS:
		    TaskSharedStorageAccess taskSSA = 
			new TaskSharedStorageAccess (validNodeArr);
		    taskSSA.setStorageIDlist(m_storageIDlist);	
		    retval &= taskSSA.perform();
		    Trace.out("\n>>>> StorageComponent:: Upload taskSSA >>>>>\n");
		    m_resultSet.uploadResultSet(taskSSA.getResultSet());
		    break;
	    	default:
	    	    Trace.out("ERROR: Invalid Verification Type!") ;
	    	    return false;
	    }
	    return retval;
	}
}
