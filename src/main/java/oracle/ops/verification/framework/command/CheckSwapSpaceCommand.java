package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *  checks for the swap space 
 */
public class CheckSwapSpaceCommand extends VerificationCommand
{
  // option to get the swap space
  private static String m_arg1 = "-getswapspace";

  /**
   * Required swap space; it is not sent to the node and is only used by the analyzer to compare
   * with the reported amount.
   */
  private long m_space;
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param space - required swap space
   */
  public CheckSwapSpaceCommand(String nodeName, long space)
  {
    super(nodeName, null, null);
    m_space = space;
    // Only the option is sent, since the node reports its swap space and the comparison happens
    // locally.
    String args[] = new String[1];
    args[0] = CheckSwapSpaceCommand.m_arg1;
    super.setArgs(args);
  }

  /** execute - to execute the command and then parse the reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckSwapSpaceCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for swap space availability";
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "checking swap space failed" );
      result.setStatus(2);
      // Status 2 and false only when the remote run fails; too little swap is reported in result
      // by the analyzer.
      return false;
    }
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    analyzer.verifySwapSpace(reoutput, m_space, result);
    return true;
  }
}
