package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Check the existence of a file in system path on a node
 */

public class CheckFileInSysPathCommand extends VerificationCommand
{

  /**
   * Flag telling the node-side executable to look for the file on the system path rather than at a
   * given location.
   */
  private static String m_arg1 = "-chkfileinsys" ;
	private String m_file ;
  
  /** Constructor: Creates a command to check the existence of a file in system path for a node
   
   * @param nodeName a <code>String</code> value, the system's host name
   * @param fname a <code>String</code> value, the file to be checked
   */
  public CheckFileInSysPathCommand(String nodeName, String fname)
    {
      super(nodeName, null, null);
      m_file = fname ;
      String[] args = new String[2];
      args[0] = m_arg1;
      args[1] = m_file ;
      
      super.setArgs(args);
    }
  /**
   * Execute the command to check the file existence
   *
   * @return a <code>boolean</code> value to indicate status
   */
  public boolean execute()
  {
    Trace.out("CheckFileInSysPathCommand::Inside execute() " + 
              Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult() ;
    if (bResult)
      {
        String resultString[] = getCommandResult().getResultString();
        String reoutput = VerificationUtil.strArr2String(resultString);

        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        // The analyzer decides whether the file was found on the path and sets the result status.
        analyzer.verifyFileInSysPath(reoutput, m_file, result);

        return true ;
      }
    else 
      {
        String trcTxt ="super.execute() failed for CheckFileInSysPathCommand..." ;

        Trace.out(trcTxt);
        result.addTraceInfo(trcTxt) ;
        result.addErrorInfo("checking file in sys path failed");
        // A command that could not be run gives status 2 and false, separate from a file that was
        // not found.
        result.setStatus(2);
        return false;
      }
  }

}
