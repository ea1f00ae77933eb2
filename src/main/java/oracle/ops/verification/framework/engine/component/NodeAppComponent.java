package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;

/**
 * @ingroup NodeAppComponent
 * @brief
 * This is a concrete subclass of Component. NodeAppComponent corresponds to all the
 * verification types in Verification::NodeApp.
 * <p>
 * This class has the following role to play:
 * <ul>
 * <li> Represents Verification::NodeApp component
 * <li> Provide necessary checks to run specific Task(s)
 * <li> Run specific Task(s)
 * <li> Upload the returned <code>ResultSet</code> to its own instance if <code>ResultSet</code>
 * </ul>
 * <p>
 * Members of this class are package private so that only the ComponentFactory;
 * that lives in the same package can instantiate it.
 * During instantiation superclass constructor Component(int) is called which
 * typically invokes init() method of the superclass and then calls
 * NodeAppComponent.init(). For each verification type supported,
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
 * 			participating cluster nodes 
 * 			This method should be called before init() to make effect.
 * 	<li> Use addParam(), setParam(), setParams() to provide parameters to the instance
 * 	</ul>
 */
public class NodeAppComponent extends Component {
	/// Constructors
	/**
	 * @brief 
	 *	Constructor with verification type to init. the Component instance
	 */
	NodeAppComponent(int verificationType) throws ComponentInitException {
		// The constructor runs init() again after super(verificationType); the class doc says
		// Component(int) typically calls init() already, so any work added to init() may happen
		// twice.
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
	}

	/**
	 * @brief
	 *	This is the central method for verification.
	 */
	public boolean verify() {
	    boolean retval = checkSetup();
	    String [] validNodeArr ;
	    // A null valid-node list stops verification before any task runs, whatever checkSetup()
	    // returned.
	    if (null == (validNodeArr = getValidNodeList())) {
		return false;
	    }

	    switch (m_verificationType) {
	    	// Verification::NodeApps component
		// CVU_node appliction creation
	    	case VERIFY_NODEAPP_EXISTENCE:
		    TaskNodeAppCreation taskNAC = new TaskNodeAppCreation (
				getValidNodeList());
	    	    // The result of checkSetup() is not checked before this task runs; a failed setup
	    	    // only lowers retval, and retval is then not what this case returns.
	    	    retval &= taskNAC.perform() ;
		    Trace.out("\n>>>> NodeAppComponent:: Upload taskNAC >>>>>\n");
		    m_resultSet.uploadResultSet(taskNAC.getResultSet());
		    // This case reports failure from the accumulated result set rather than from retval,
		    // so a failed checkSetup() alone does not make it return false.
		    return (!m_resultSet.anyFailure());

	    	default:
	    	    // Only verification type 13 is handled here; every other type reports an error and
	    	    // returns false without running a task.
	    	    Trace.out("ERROR: Invalid Verification Type!") ;
	    	    return false;
	    }
	}
}
