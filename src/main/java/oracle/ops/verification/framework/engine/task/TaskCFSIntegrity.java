package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *A <code>TaskCFSIntegrity</code> runs a <code>sTaskCFSIntegrity</code>
 * to verify the integrity of a cluster file system.
 *@see sTaskCFSIntegrity
 */

public class TaskCFSIntegrity extends Task {  
  
  /**
   * Protected, so code in this package, including sTaskCFSIntegrity, can read it directly.
   */
  protected String [] m_nodeList;
  protected String m_fileSystem;
  

/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param fileSystem The file system.
 */
public TaskCFSIntegrity(String [] nodeList, String fileSystem) {
    // Uses no handler and the default action on completion, 1.
    this(nodeList, fileSystem, null, 1);
}
  
/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param fileSystem The file system.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 */
public TaskCFSIntegrity(String [] nodeList, String fileSystem,
                            MultiTaskHandler multiTaskHandler) {
    this(nodeList, fileSystem, multiTaskHandler, 1);
}
  
/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param fileSystem The file system.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 * @param actionOnCompletion Defines the action to perform after this
 *         task has been executed.
 */
public TaskCFSIntegrity(String [] nodeList, String fileSystem,
                            MultiTaskHandler multiTaskHandler,
                            int actionOnCompletion) {
    super(multiTaskHandler, actionOnCompletion);
    m_nodeList = nodeList;
    m_fileSystem = fileSystem;
}

/**
 * Sets the nodelist on which the task will be performed.
 *
 * @param nodeList The nodes on which the task will be performed.
 */
public void setNodeList(String [] nodeList) {
  m_nodeList = nodeList;
}

/** Sets the file system.
    @param fileSystem The file system.*/
public void setFileSystem(String fileSystem) {
    m_fileSystem = fileSystem;
}
  
public boolean performTask() {
    Trace.out("Performing CFS Integrity verification task... ");  
    
    // The sub-task reads the node list and file system from this object when the check runs, so
    // any setter calls must come first.
    sTaskCFSIntegrity sTask = new sTaskCFSIntegrity(this);
    
    // The sub-task's result is returned as it is.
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

        sb.append("    NodeList: ").append(VerificationUtil.strArr2List(m_nodeList));
        // The file system value is printed as it stands and may be null.
        sb.append("\n    FileSystem: ").append(m_fileSystem);

        return sb.toString();
    }  
}
