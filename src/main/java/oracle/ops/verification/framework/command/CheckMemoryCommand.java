package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Fetches the node's physical memory and lets the analyzer check it against the required amount.
 */
public class CheckMemoryCommand extends VerificationCommand
{
  private static String s_args[] = new String[]{"-getmemory"};
  long m_memReqd;
 
  /** Contructor
   * @param nodeName - nodename for the command
   * @param memReqd - physical memory
   */
  public CheckMemoryCommand(String nodeName, long memReqd)
  {
    // The args array is static and shared by every instance, so it must not be changed through the
    // base class.
    super(nodeName, CheckMemoryCommand.s_args, null);
    m_memReqd = memReqd;
  }

  /** execute - to reach the node and get back a reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckMemoryCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for CheckMemoryCommand...";
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "CheckMemory failed" );
      result.setStatus(2);
      return false;
    }
    
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);

    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    // The analyzer sets the pass or fail status; this method returns true whenever the command
    // itself ran.
    analyzer.verifyMemory(reoutput, m_memReqd, result);

    return true;
  }
}
