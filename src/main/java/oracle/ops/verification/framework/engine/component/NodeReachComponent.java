package oracle.ops.verification.framework.engine.component;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * @ingroup NodeReachComponent
 * @brief
 * This is a concrete subclass of Component. NodeReachComponent corresponds to all the
 * verification types in Verification::NodeReach.
 * <p>
 * This class has the following role to play:
 * <ul>
 * <li> Represents Verification::NodeReach component
 * <li> Provide necessary checks to run specific Task(s)
 * <li> Run specific Task(s)
 * <li> Upload the returned <code>ResultSet</code> to its own instance if <code>ResultSet</code>
 * </ul>
 * <p>
 * Members of this class are package private so that only the ComponentFactory;
 * that lives in the same package can instantiate it.
 * During instantiation superclass constructor Component(int) is called which
 * typically invokes init() method of the superclass and then calls
 * NodeReachComponent.init(). For each verification type supported,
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
 * 	<li> Use addNodeList(), addNodes() or setNodeList() to set list of nodes
 * 			to check connectivity of user equivalence with 
 * 			This method should be called before init() to make effect.
 * 	<li> Use addParam(), setParam(), setParams() to provide parameters to the instance
 * 	</ul>
 */
public class NodeReachComponent extends Component {
	    private String m_sourceNode ;
	/// Constructors
	/**
	 * @brief 
	 *	Constructor with verification type to init. the Component instance
	 */
	NodeReachComponent(int verificationType) throws ComponentInitException {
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
		// The source node is optional; when the argument is absent m_sourceNode stays null and
		// checkSetup() skips every source-node check.
		m_sourceNode = m_paramMgr.getSinglePartArgVal(Argument.ARG_SRCNODE); 
	    	Trace.out("==== ParamManager reports source node as " + 
			m_sourceNode);
	}

	protected boolean checkSetup () {
	    boolean succ = true;
	    String[] refNodeList ;
	    Vector succNodes = new Vector () ;
	    Vector failNodes = new Vector () ;
            ResultSet tmpResultSet = new ResultSet () ;

	    // The source node is checked in order: reachability, then user equivalence, then the
	    // destination location. The first failure records every requested node with status 2 and
	    // returns false, so no connectivity task runs.
	    if (null != m_sourceNode) {
		refNodeList = new String [] {m_sourceNode} ;
		if (!VerificationUtil.isNodeReachable(m_sourceNode)) {
		    ReportUtil.printError(s_msgBundle.getMessage(
		    "4107", false, refNodeList));
		    // Status 2 is written for the whole node list, not just the source node, so each
		    // requested node shows as failed.
		    getResultSet().addResult(getNodeList(), 2);
	    	    return false;
		} else if (!VerificationUtil.isUserEquivalenceOnNode(
						m_sourceNode, false)) {
		    ReportUtil.printError(s_msgBundle.getMessage(
		    "4108", false, 
					refNodeList));
		    getResultSet().addResult(getNodeList(), 2);
		    return false;
		} 

    		// checkDestLoc fills a throwaway result set and node vectors; only its boolean return
    		// is used here.
    		boolean destLocSucc = VerificationUtil.checkDestLoc(
		refNodeList, tmpResultSet, succNodes, failNodes, true);
		if (destLocSucc == false) {
		    Trace.out("SourceNode didn't pass setup checks: " +
			      "checkDestLoc") ;
		    // Indicate Failed - artificially add checked nodes to FAILED
		    getResultSet().addResult(
				    	getNodeList(), 
				    	2);
		    return false; 
		}
	    }

	    // Every requested node is taken as valid with no per-node reachability check, and the
	    // array is copied so later changes to the valid list do not touch the node list. An empty
	    // node list gives an empty, non-null valid list.
	    String[] nodeList = getNodeList();
	    String [] validNodeList = new String [nodeList.length];
	    System.arraycopy(nodeList, 0, validNodeList, 0, validNodeList.length);
	    setValidNodeList(validNodeList) ;


	    // This is always true once the source-node checks are passed or skipped.
	    return succ ;
	}

	
	/**
	 * @brief
	 *	This is the central method for verification.
	 */
	public boolean verify() {
	    boolean retval = false ;
	    retval = checkSetup();
	    // Unlike the other components, a failed setup check stops verification here, before any
	    // task is built.
	    if( retval == false )
	      return false;

	    String [] validNodeArr ;
	    if( null == (validNodeArr=getValidNodeList()))
		return false;

	    TaskNodeConnectivity taskNodeReach = new TaskNodeConnectivity (
				validNodeArr);
	    // Task type 1 is used for reachability from a source node; the stages use type 0 for plain
	    // node connectivity.
	    taskNodeReach.setTaskType(TaskNodeConnectivity.NODEREACH);
	    // A null source node is passed through unchanged when none was supplied.
	    taskNodeReach.setSourceNode(m_sourceNode) ;
	    retval &= taskNodeReach.perform() ;
	    Trace.out("\n>>>> NodeReachComponent:: Upload taskNodeReach >>>>>\n");
	    m_resultSet.uploadResultSet(taskNodeReach.getResultSet());
	    return retval ;
	}
}
