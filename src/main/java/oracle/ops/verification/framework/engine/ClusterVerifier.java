package oracle.ops.verification.framework.engine;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.component.Component;
import oracle.ops.verification.framework.engine.component.ComponentFactory;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.component.InvalidComponentException;
import oracle.ops.verification.framework.engine.stage.InvalidStageException;
import oracle.ops.verification.framework.engine.stage.Stage;
import oracle.ops.verification.framework.engine.stage.StageFactory;
import oracle.ops.verification.framework.engine.stage.StageInitException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is a wrapper for the framework to provide easy access to basic
 * verification functionalities for stand-alone runs.
 */
public class ClusterVerifier implements VerificationConstants
{
  /**
   * Shared by all instances. Message 0007 from this bundle is appended to environment errors
   * printed by the constructor.
   */
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  /**
   * Constructor
   */
  public ClusterVerifier ()
    throws InvalidEnvironmentException
  {
    Trace.out("Inside ClusterVerifier() constructor...");

    /**
     * Initialize ExecutionEnvironment
     */
    try
    {
      // The returned environment is not kept. The call is made so that an invalid environment
      // stops construction here.
      VerificationUtil.getExecutionEnvironment();
    } catch (InvalidEnvironmentException iee)
    {
      // The error is printed with an extra bundle message and then rethrown, so the caller still
      // has to handle it.
      ReportUtil.printError(iee.getMessage() + LSEP + 
			    s_msgBundle.getMessage("0007", false) + LSEP);
      throw iee;
    }
  }

  /**
   * Performs component level verification.
   * 
   * @param componentID
   *            ID for invoked component
   * @return True for successful completion.
   */
  public boolean verifyComponent(String componentID)
    throws InvalidComponentException, ComponentInitException
  {
    // Always replaced by the verify() result before it is returned.
    boolean retval = true;

    // Initialize report module
    ReportUtil.printReportHeader();

    // The report header is already printed, so an unknown ID or a failed init throws here with no
    // footer printed.
    Component comp = ComponentFactory.createComponent(componentID);

    // run component verification
    retval = comp.verify();

    // Report the ResultSet for the component verification
    ReportUtil.printReportFooter(comp.getResultSet());

    return retval;
  }

  /**
   * Performs stage level verification.
   * 
   * @param stageID
   *            ID for invoked stage.
   * @return True for successful completion.
   */
  public boolean verifyStage(String stageID, int mode)
    throws InvalidStageException, StageInitException
  {
    boolean retval = true;

    // Initialize report module
    ReportUtil.printReportHeader();

    // Same order as verifyComponent: a StageFactory exception leaves a header printed without a
    // footer.
    Stage stage = StageFactory.createStage(stageID, mode);

    // run stage verification
    retval = stage.verify();

    // Report the ResultSet for the stage verification
    ReportUtil.printReportFooter(stage.getResultSet());

    return retval;
  }

}
