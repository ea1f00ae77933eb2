package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the node's OS version output and has the analyzer compare it with the expected OS version.
 */
public class CheckOSVerCommand extends VerificationCommand
{
  private static String s_args[] = new String[]{"-getosver"}; // to get os version
  String m_osver;  // OS version to be checked
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param osver - OS version
   */
  public CheckOSVerCommand(String nodeName, String osver)
  {
    // The shared static "-getosver" array is also used by CheckKernelVerCommand.
    super(nodeName, CheckOSVerCommand.s_args, null);
    m_osver = osver;
  }

  /** execute - to execute the command and then parse the reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckOSVerCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for CheckOSVerCommand...";
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "CheckOSVer failed" );
      result.setStatus(2);
      // Only the failure to run the command returns false; a version mismatch is left to the
      // analyzer.
      return false;
    }
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    analyzer.verifyOSVersion(reoutput, m_osver, result);
    return true;
  }
}
