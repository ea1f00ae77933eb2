/*
 * Checks a cluster file system on the nodes that pass the common setup checks. The constructor
 * stores the verification type and runs init, which reads the file system argument. verify then
 * runs one integrity task on the valid nodes and merges that task's per-node results into this
 * component's result set.
 */
package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.param.Argument;

/**
 * Verifies the integrity of a cluster file system(CFS).
 */
public class CFSComponent extends Component
{
  String m_fileSystem;

  CFSComponent(int verificationType) 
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
     * perform basic (nodelist, ParamManager) initialization
     */
    super.init();

    // m_paramMgr is assigned by super.init() just above, so that call must come first.
    m_fileSystem = m_paramMgr.getSinglePartArgVal(Argument.ARG_FILESYSTEM);
    Trace.out("==== ParamManager reports File System is: " + m_fileSystem);
  }

  /**
   * Performs component level verification.
   *
   * @return True for successful completion.
   */
  public boolean verify()
  {
    boolean retval = true; // successful completion flag

    retval = checkSetup();

    String validNodeArr[];

    // The valid node list is set only when at least one node passes setup, so it stays null when
    // every node fails and no task runs.
    if (null == (validNodeArr = getValidNodeList()))
      return false;

    switch (m_verificationType)
    {
     case VERIFY_CFS_INTEGRITY:
      {
	TaskCFSIntegrity taskCFSI = new TaskCFSIntegrity(validNodeArr, 
							 m_fileSystem);
	// &= keeps a false result from checkSetup: if any node failed setup, verify returns false even
	// when the task passes.
	retval &= taskCFSI.perform();
	Trace.out("\n>>>> CFSComponent:: Upload taskCFSI >>>>>\n");
	m_resultSet.uploadResultSet(taskCFSI.getResultSet());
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
