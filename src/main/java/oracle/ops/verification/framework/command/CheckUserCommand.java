package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *  checks for the user 
 */
public class CheckUserCommand extends VerificationCommand
{
  // option to check a user
  private static String m_arg1 = "-chkuser";

  /**
   * User name sent to the node as the second argument after the "-chkuser" option.
   */
  private String m_user;
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param username - username
   */
  public CheckUserCommand(String nodeName, String username)
  {
    super(nodeName, null, null);
    m_user = username;
    String args[] = new String[2];
    args[0] = CheckUserCommand.m_arg1;
    args[1] = m_user;
    super.setArgs(args);
  }

  /** execute - to execute the command and then parse the reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckUserCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for CheckUserCommand...";
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "checking user existence failed" );
      result.setStatus(2);
      // Returns false only when the command could not run; a missing user is recorded by the
      // analyzer.
      return false;
    }
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    // The analyzer decides existence from the joined output and writes the status into result.
    analyzer.verifyUserExistence(reoutput, m_user, result);
    return true;
  }
}
