package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;

/**
 * A <code>TaskClusterIntegrity</code> runs a <code>sTaskClusterIntegrity</code>
 * to verify that the <code>cluster integrity</code> is proper.
 *@see sTaskClusterIntegrity
 */

public class TaskClusterIntegrity extends Task {
  
  /**
   * Has package access, so sTaskClusterIntegrity can read it directly; the no-argument constructor
   * leaves it null.
   */
  String [] m_nodeList;
  
  public TaskClusterIntegrity() {
    // A null node list and a null handler are passed on, with the default action on completion, 1.
    this(null, null, 1);
  }
/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 */
public TaskClusterIntegrity(String []nodeList) {
    this(nodeList, null, 1);
}

/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 */
public TaskClusterIntegrity(String []nodeList,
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
public TaskClusterIntegrity(String []nodeList,
                            MultiTaskHandler multiTaskHandler,
                            int actionOnCompletion) {
    super(multiTaskHandler, actionOnCompletion);
    m_nodeList = nodeList;
}   
  
/**
 * Performs the verification of task.
 * Verifies that the <code>cluster integrity</code> is proper.
 *
 * @return The result of the cluster integrity check.
 */
  
  
  public boolean performTask() {  
    
    Trace.out("Performing Cluster Integrity verification task... ");  
    
    // The sub-task gets this object and reads the node list from it.
    sTaskClusterIntegrity sTask = new sTaskClusterIntegrity(this);
    
    return sTask.performCheck();

  }
  
  /**
 * Creates the diagnostic string with information about the instance.
 *
 * @return The diagnostic string.
 */
  
  public String toString() {
    
    // Nothing is appended, so the diagnostic string is always empty and the node list is not
    // shown.
    return "";
  }

}
