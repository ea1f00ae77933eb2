package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A <code>TaskClusterMgrIntegrity</code> runs a <code>sTaskClusterMgrIntegrity</code>
 * to verify Cluster Manager Integrity.
 *@see sTaskClusterMgrIntegrity
 */

public class TaskClusterMgrIntegrity  extends Task {
  
  /**
   * Has package access; sTaskClusterMgrIntegrity can read it directly or through getNodeList.
   */
  String [] m_nodeList;
  
/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 */
public TaskClusterMgrIntegrity(String []nodeList) {
    this(nodeList, null, 1);
}

/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 */
public TaskClusterMgrIntegrity(String []nodeList,
                            MultiTaskHandler multiTaskHandler) {
    this(nodeList, multiTaskHandler, 1);
}

/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 * @param actionOnCompletion Defines the action to perform after this
 *         task has been executed.
 */
public TaskClusterMgrIntegrity(String []nodeList,
                            MultiTaskHandler multiTaskHandler,
                            int actionOnCompletion) {
    super(multiTaskHandler, actionOnCompletion);
    m_nodeList = nodeList;
}   

/**
 * Sets the nodelist on which the task will be performed.
 *
 * @param nodeList The nodes on which the task will be performed.
 */
public void setNodeList(String [] nodeList) {
  // Must be called before performTask to take effect, because the sub-task reads the list when the
  // check runs.
  m_nodeList = nodeList;
}
 
 /**
 * Returns the nodelist on which the task will be performed.
 *
 * @return The nodes on which the task will be performed.
 */
public String [] getNodeList() {
  return m_nodeList;
}
 
   
 /**
 * Performs the verification of task.
 * Verifies that the Cluster Manager integrity is proper.
 *
 * @return The result of the Cluster Manager integrity check.
 */
  
  public boolean performTask() {
    
    Trace.out("Performing Cluster Manager Integrity verification task... ");  
    
    // The sub-task is given this object and takes its node list from it.
    sTaskClusterMgrIntegrity sTask = new sTaskClusterMgrIntegrity(this);
    
    return sTask.performCheck();
  }
  
  /**
 * Creates the diagnostic string with information about the instance.
 *
 * @return The diagnostic string.
 */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        // strArr2List gets the node list as it stands, even when it is null.
        sb.append("    NodeList: ").append(VerificationUtil.strArr2List(m_nodeList));

        return sb.toString();
    }
}
