package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Check the system architecture on a node
 */

public class CheckArchitectureCommand extends VerificationCommand
{
  /**
   * Fixed argument list shared by all instances of this command.
   */
  private static String s_args[] = { "-getarchitecture"};
  String m_archVal ;

  /** Constructor: Creates a command to check the system architecture of the system
   
   * @param nodeName a <code>String</code> value, the system's host name
   * @param archVal a <code>String</code> value, key phrase for architecture
   */
  public CheckArchitectureCommand(String nodeName, String archVal)
    {
      // No node-side arguments beyond the fixed flag; the third argument is null.
      super(nodeName, s_args, null);
      m_archVal = archVal ;
    }

  /**
   * Execute the command to check the architecture
   *
   * @return a <code>boolean</code> value to indicate status
   */
  public boolean execute()
  {
    Trace.out("CheckArchitectureCommand::Inside execute() " + 
              Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if(bResult == false)
      {
        String trcTxt ="super.execute() failed for CheckArchitectureCommand..." ;

        Trace.out(trcTxt);
        result.addTraceInfo(trcTxt) ;
        result.addErrorInfo("CheckArchitecture failed");
        // Status 2 is partial success, recorded whenever the remote call itself fails.
        result.setStatus(2);
        return false;
      }
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);

    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    // The analyzer sets the result status from the output; execute returns true even when the
    // architecture does not match.
    analyzer.verifyArchitecture(reoutput, m_archVal, result);  


    return true;
  }

}
