package oracle.ops.verification.framework.engine.component;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskClusterIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskPeerCompatibility;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verifies integrity of the cluster through various test cases. Also verifies
 * connectivity of cluster nodes.
 */
public class ClusterComponent extends Component
{
  /**
   * Set only for peer compatibility. When it is null, checkSetup skips the reference node checks.
   */
  private String m_referenceNode;
  private String m_sourceNode;

  private String[] m_IPAddrList;

  private String[] m_interfaceList;

  /**
   * Cleared by checkSetup when the reference node is unreachable, lacks user equivalence or fails
   * location checks. It is never set back to true.
   */
  private boolean m_isRefNodeOk = true;

  ClusterComponent(int verificationType)
    throws ComponentInitException
  {
    super(verificationType);

    init();
  }

  /**
   * Component initialization.
   */
  public void init()
    throws ComponentInitException
  {
    /*
     * perform basic (nodelist, ParamManager) initialization. Note: Passing the
     * argument 'false' indicates that the Component's nodelist should be
     * ignored.
     */
    if (m_verificationType == VERIFY_CLUSTER_INTEGRITY)
    {
      // init(false) skips the default nodelist lookup, because the nodelist is chosen below from
      // the nodelist argument.
      Trace.out("==== Skipping nodelist initialization for cluster intg.");
      super.init(false);
    }
    else
    {
      super.init();
    }

    // process parameters of interest
    switch (m_verificationType)
    {
      case VERIFY_CLUSTER_INTEGRITY:
        // if a nodelist was specified explicitly then set the
        // Verifier nodelist accordingly. Otherwise
        // tell the Verifier to verify entire Cluster.
        Argument nodelistArg = m_paramMgr
          .getArgument(Argument.ARG_NODELIST);
        // Without an explicit nodelist argument the static nodelist is used. Either lookup failure
        // becomes ComponentInitException.
        if (nodelistArg == null)
        {
          try
          {
            // no nodelist specified. use the static nodelist.
            m_nodeList = VerificationUtil.getStaticNodelist();
            Trace
              .out("==== Using default nodelist for cluster integrity: "
                + VerificationUtil.strArr2List(m_nodeList));
          }
          catch (NodelistNotFoundException e)
          {
            Trace.out("==== " + e.getMessage());
            throw new ComponentInitException(e.getMessage());
          }
        }
        else
        {
          // nodelist specified explicitly
          try
          {
            m_nodeList = VerificationUtil.getNodelist();
            Trace
              .out("==== Nodelist for cluster integrity set to: "
                + VerificationUtil.strArr2List(m_nodeList));
          }
          catch (NodelistNotFoundException e)
          {
            throw new ComponentInitException(e.getMessage());
          }
        }
        break;

      case VERIFY_NODE_CONNECTIVITY:
      {
        // Either list may be null. verify uses the IP list when it is set and the interface list
        // otherwise.
        m_IPAddrList = m_paramMgr
          .getMultiPartArgVal(Argument.ARG_IPLIST);

        m_interfaceList = m_paramMgr
          .getMultiPartArgVal(Argument.ARG_INTERFACELIST);

        break;
      }

      case VERIFY_PEER_COMPATIBILITY:
        m_referenceNode = m_paramMgr
          .getSinglePartArgVal(Argument.ARG_REFNODE);

        Trace.out("==== ParamManager reports reference node as "
          + m_referenceNode);
        break;
      default:
        // do nothing
        break;
    }
  }

  private boolean isRefNodeOk()
  {
    return m_isRefNodeOk;
  }

  // overrides Component.checkSetup() to include unique
  // setup checks for this module.
  protected boolean checkSetup()
  {
    boolean succ = false;

    // Serves both as message arguments and as the single-node list for checkDestLoc.
    String[] refNodeList =
      { m_referenceNode };
    Vector succNodes = new Vector();
    Vector failNodes = new Vector();

    // Keeps the reference node's location results out of this component's ResultSet.
    ResultSet tmpResultSet = new ResultSet();

    // Any reference node failure marks every node in the nodelist FAILED, clears m_isRefNodeOk and
    // returns before the common setup checks, so no valid node list is set.
    if (null != m_referenceNode)
    {
      // Reference node checks.
      // Nothing to do if user didn't specify a reference node
      if (!VerificationUtil.isNodeReachable(m_referenceNode))
      {
        // We cannot reach the reference node...
        ReportUtil.printError(s_msgBundle.getMessage("4605", false,
          refNodeList));

        // Ignore the other node(s) in the nodelist
        getResultSet().addResult(getNodeList(), ResultSet.FAILED);

        // Ref. node failure recorded. Don't do any further
        // processing
        this.m_isRefNodeOk = false;
        return false;

      }
      // Make sure we have user equivalence to refnode
      if (!VerificationUtil.isUserEquivalenceOnNode(m_referenceNode,
        false))
      {
        // Eliminate ref. node and issue message
        ReportUtil.printError(s_msgBundle.getMessage("4606", false,
          refNodeList));

        // Ignore the other node(s) in the nodelist
        getResultSet().addResult(getNodeList(), ResultSet.FAILED);

        // Ref. node failure recorded. Don't do any further
        // processing
        this.m_isRefNodeOk = false;
        return false;

      }
      // Check for required writable and executable locations
      boolean destLocSucc = VerificationUtil.checkDestLoc(
        refNodeList, // check node for their locations
        // temporary ResultSet for this check
        tmpResultSet,
        // list of nodes that pass this test
        succNodes,
        // list of nodes that fail this test
        failNodes, true); // local node

      // if checkDestLoc failed then abort, aviod further processing.
      if (!destLocSucc)
      {
        Trace
          .out("ReferenceNode didn't pass setup checks: checkDestLoc");
        getResultSet().addResult(getNodeList(), ResultSet.FAILED);
        this.m_isRefNodeOk = false;
        return false;
      }
    }

    // Now proceed with regular setup checks
    succ = isRefNodeOk() && super.checkSetup();

    // super.checkSetup runs only while m_isRefNodeOk is still set. Its result is false when some
    // nodes failed, even if others are valid.
    return succ;
  }

  /**
   * Performs specified test(s) on the cluster and nodes.
   *
   * @return True for successful completion.
   */
  public boolean verify()
  {
    // The setup result is ANDed with the task result, so partial node failures yield false while
    // the task still runs on the valid nodes. A failed reference node stops verification before
    // any task runs.
    boolean retval = true; // successful completion flag

    // this will determine valid nodes and add entries
    // to the ResultSet to reflect any failures.
    retval = checkSetup();

    // If a reference node was specified but isn't OK then
    // we're done!
    if (!isRefNodeOk())
      return false;

    // Stays null when no node passed setup, or when the reference node checks returned early.
    String validNodeArr[];

    // if all of the nodes have failed then we're done
    if (null == (validNodeArr = getValidNodeList()))
      return false;

    switch (m_verificationType)
    {
      case VERIFY_CLUSTER_INTEGRITY:
      {
        TaskClusterIntegrity taskCluIntg = 
            new TaskClusterIntegrity(validNodeArr);
        retval &= taskCluIntg.perform();
        Trace.out("\n>>>> ClusterComponent:: Upload taskCluIntg >>>>>\n");
        m_resultSet.uploadResultSet(taskCluIntg.getResultSet());
        break;
      }

      case VERIFY_NODE_CONNECTIVITY:
      {
        TaskNodeConnectivity taskNodeCon;

        if (m_IPAddrList != null)
        {
          taskNodeCon = new TaskNodeConnectivity(validNodeArr);
          taskNodeCon.setIPAddrList(m_IPAddrList);
        }
        else
        {
          taskNodeCon = new TaskNodeConnectivity(validNodeArr);
          taskNodeCon.setInterfaceList(m_interfaceList);
        }

        taskNodeCon.setTaskType(TaskNodeConnectivity.NODECON);
        retval &= taskNodeCon.perform();
        Trace.out("\n>>>> ClusterComponent:: Upload taskNodeCon >>>>>\n");
        m_resultSet.uploadResultSet(taskNodeCon.getResultSet());
        break;
      }

      case VERIFY_PEER_COMPATIBILITY:
      {
        TaskPeerCompatibility taskPeerCompat = new TaskPeerCompatibility();
        taskPeerCompat.setNodeList(validNodeArr);
        // May be null when no reference node argument was given.
        taskPeerCompat.setReferenceNode(m_referenceNode);
        retval &= taskPeerCompat.perform();
        Trace.out("\n>>>> ClusterComponent:: Upload taskPeerCompat >>>>>\n");
        m_resultSet.uploadResultSet(taskPeerCompat.getResultSet());
        m_resultSet
          .traceResultSet("Status of component rset before reporting ===> ");
        break;
      }

      default:
      {
        Trace.out("ERROR: Invalid Verification Type!");
        retval = false;
        break;
      }
    }

    return retval;
  }

}
