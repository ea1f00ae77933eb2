package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Check the liveliness of the given daemon on a node
 */

public class CheckDaemonAliveCommand extends VerificationCommand
{
  /**
   * Flag telling the node-side executable to check whether a daemon is running.
   */
  private static String m_arg1 = "-chkalive" ;
  private String m_dmnname ;
  
  /** Constructor: Creates a command to check the liveliness of a daemon
   
   * @param nodeName a <code>String</code> value, the system's host name
   * @param dmnname a <code>String</code> value, the daemon to be checked
   */
  public CheckDaemonAliveCommand(String nodeName, String dmnname)
    {
      super(nodeName, null, null);
      m_dmnname = dmnname ;
      String[] args = new String[2];
      args[0] = m_arg1;
      args[1] = dmnname ;
      
      // Arguments are set after super() since they depend on the constructor parameter.
      super.setArgs(args);
    }
  /**
   * Execute the command to check the daemon liveliness
   *
   * @return a <code>boolean</code> value to indicate status
   */
  public boolean execute()
  {
    Trace.out("CheckDaemonAliveCommand::Inside execute() " + 
              Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if(bResult == false)
      {
        String trcTxt ="super.execute() failed for CheckDaemonAliveCommand..." ;

        Trace.out(trcTxt);
        result.addTraceInfo(trcTxt) ;
        result.addErrorInfo("CheckDaemonAlive failed");
        result.setStatus(2);
        return false;
      }
    String resultString[] = getCommandResult().getResultString();
    // Output lines are joined with the local line separator before analysis.
    String reoutput = VerificationUtil.strArr2List(resultString, System.getProperty("line.separator"));

    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    // Whether the daemon is alive is recorded in the result by the analyzer; true here only means
    // the command ran.
    analyzer.verifyDaemonLiveliness(reoutput, m_dmnname, result);  
    
    return true;
  }

}
