package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Asks the node whether a named OS patch is present and lets the analyzer judge the reply.
 */
public class CheckOSPatchCommand extends VerificationCommand
{
  private static String m_arg1 = "-chkospatch"; // to check OS patch
  private String m_patch;  // OS patch to be chackes
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param patch - OS patch
   */
  public CheckOSPatchCommand(String nodeName, String patch)
  {
    super(nodeName, null, null);
    m_patch = patch;
    // The option must come first and the patch name second, as the node side reads them by
    // position.
    String args[] = new String[2];
    args[0] = CheckOSPatchCommand.m_arg1;
    args[1] = m_patch;
    super.setArgs(args);
  }

  /** execute - to execute the command and then parse the reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckOSPatchCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for OS patch " + m_patch;
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "checking OS patch failed" );
      result.setStatus(2);
      // Status 2 and false only when the remote run fails; a missing patch is reported in result
      // by the analyzer.
      return false;
    }
    
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    // Returns true after analysis regardless of the patch outcome, which lives in result.
    analyzer.verifyOSPatch(reoutput, m_patch, result);
    return true;
  }
}
