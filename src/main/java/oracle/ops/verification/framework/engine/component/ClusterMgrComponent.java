package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;

/**
 * Verifies the integrity of Cluster Services.
 */
public class ClusterMgrComponent extends Component
{
  ClusterMgrComponent(int verificationType) 
    throws ComponentInitException
  {
    super(verificationType);
    
    init();
  }

  /**
   * Module initialization.
   */
  public void init() 
    throws ComponentInitException
  {
    /*
     * perform basic (nodelist, paramManager) initialization
     */
    super.init();

  }

  /**
   * Performs specified test(s) on the cluster and nodes.
   *
   * @return True for successful completion.
   */
  public boolean verify()
  {
    boolean retval = true; // successful completion flag

    // The setup result is ANDed with the task result, so partial setup failures give false even
    // when the task passes.
    retval = checkSetup();

    String validNodeArr[];

    // Null when no node passed the setup checks, and then no task runs.
    if (null == (validNodeArr = getValidNodeList()))
      return false;
    
    switch (m_verificationType)
    {
     case VERIFY_CLUSTER_MGR_INTEGRITY:
      {
	TaskClusterMgrIntegrity taskCMI = new TaskClusterMgrIntegrity(validNodeArr); 
	retval &= taskCMI.perform();
	Trace.out("\n>>>> ClusterMgrComponent:: Upload taskCMI >>>>>\n");
	m_resultSet.uploadResultSet(taskCMI.getResultSet());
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
