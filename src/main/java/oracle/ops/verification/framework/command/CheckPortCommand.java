package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *  checks for the port availibility
 */
public class CheckPortCommand extends VerificationCommand
{
  // option to check a port
  private static String m_arg1 = "-chkport";

  /**
   * Port number sent to the node as its decimal string, for example 1521 becomes "1521".
   */
  private int m_port;
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param port - port to check
   */
  public CheckPortCommand(String nodeName, int port)
  {
    super(nodeName, null, null);
    m_port = port;
    String args[] = new String[2];
    args[0] = CheckPortCommand.m_arg1;
    args[1] = Integer.toString(m_port);
    super.setArgs(args);
  }

  /** execute - to execute the command
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckPortCommand::Inside execute() " + Thread.currentThread().getName());
    // Success of the remote run is the whole check; status is left untouched on success.
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for port " + m_port;
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "checking port availability failed" );
      result.setStatus(2);
      return false;
    }
    // The output is not analyzed
    String resultString[] = getCommandResult().getResultString();
    VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzerFactory.getExecutionAnalyzer();
    return true;
  }
}
