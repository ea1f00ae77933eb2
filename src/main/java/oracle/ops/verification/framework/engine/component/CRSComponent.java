package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;

/**
 * Verifies the integrity of Cluster Ready Services (CRS).
 */
public class CRSComponent extends Component
{
  CRSComponent(int verificationType) 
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
  }

  /**
   * Performs component level verification.
   *
   * @return True for successful completion.
   */
  public boolean verify()
  {
    boolean retval = true; // successful completion flag

    // The setup result is ANDed with the task result, so a partial setup failure yields false even
    // if the task passes.
    retval = checkSetup();

    String validNodeArr[];

    // Null when no node passed the setup checks.
    if (null == (validNodeArr = getValidNodeList()))
      return false;

    switch (m_verificationType)
    {
     case VERIFY_CRS_INTEGRITY:
      {
	TaskCRSIntegrity taskCRSI = new TaskCRSIntegrity(validNodeArr); 
	retval &= taskCRSI.perform();
	Trace.out("\n>>>> CRSComponent:: Upload taskCRSI >>>>>\n");
	m_resultSet.uploadResultSet(taskCRSI.getResultSet());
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
