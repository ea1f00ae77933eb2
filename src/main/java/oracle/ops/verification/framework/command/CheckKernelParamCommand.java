package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Asks the node for one kernel parameter and hands its reply to the platform analyzer, which
 * compares it with the required value.
 */
public class CheckKernelParamCommand extends VerificationCommand
{
  private static String m_arg1 = "-getkernelparam"; // to get kernel params
  private String m_param;  // kernel param to be checked
  private long m_reqval;// required param value to be verified for
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param param - parameter to check
   * @param reqval - value requiret for the parameters
   */
  public CheckKernelParamCommand(String nodeName, String param, long reqval)
  {
    super(nodeName, null, null);
    m_param = param;
    m_reqval = reqval;
    // The base constructor gets null args because the parameter name is known only here; the
    // option must stay first and the parameter name second.
    String args[] = new String[2];
    args[0] = CheckKernelParamCommand.m_arg1;
    args[1] = m_param;
    super.setArgs(args);
  }

  /** execute - to execute the command and then parse the reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckKernelParamCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for kernel param " + m_param;
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "checking kernel param failed" );
      // Status 2 marks a failed run; the analyzer is never reached on this path.
      result.setStatus(2);
      return false;
    }
    
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    // The analyzer writes pass or fail into result, so true here means only that the command ran,
    // not that the value met the requirement.
    analyzer.verifyKerParam(reoutput, m_param, m_reqval, result);
    return true;
  }
}
