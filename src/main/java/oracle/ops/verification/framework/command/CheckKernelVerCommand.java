package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the node's OS version output and has the analyzer compare it with the expected kernel
 * version.
 */
public class CheckKernelVerCommand extends VerificationCommand
{
  private static String s_args[] = new String[]{"-getosver"}; // to get os version
  String m_krnver;  // kernel version to be checked
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param krnver - kernel version
   */
  public CheckKernelVerCommand(String nodeName, String krnver)
  {
    // Uses the same "-getosver" option as CheckOSVerCommand; only the analyzer call differs.
    super(nodeName, CheckKernelVerCommand.s_args, null);
    m_krnver = krnver;
  }

  /** execute - to execute the command and then parse the reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckKernelVerCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for CheckKernelVerCommand...";
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "CheckKernelVer failed" );
      result.setStatus(2);
      // Returns false only when the remote run fails; a version mismatch is recorded in result by
      // the analyzer.
      return false;
    }
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    analyzer.verifyKernelVersion(reoutput, m_krnver, result);
    return true;
  }
}
