package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Check the existence of a file on a node
 */

public class CheckFileCommand extends VerificationCommand
{

  /**
   * Flag telling the node-side executable to check a file's existence.
   */
  private static String m_arg1 = "-chkfile" ;
	private String m_file ;
  
  /** Constructor: Creates a command to check the existence of a file
   
   * @param nodeName a <code>String</code> value, the system's host name
   * @param fname a <code>String</code> value, the file to be checked
   */
  public CheckFileCommand(String nodeName, String fname)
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
    Trace.out("CheckFileCommand::Inside execute() " + 
              Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult() ;
    if (bResult)
      {
        String resultString[] = getCommandResult().getResultString();
        String reoutput = VerificationUtil.strArr2String(resultString);

        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        // File existence is decided by the analyzer and stored in the result; the return value
        // only reports that the command ran.
        analyzer.verifyFileExists(reoutput, m_file, result);

        return true ;
      }
    else 
      {
        String trcTxt ="super.execute() failed for CheckFileCommand..." ;

        Trace.out(trcTxt);
        result.addTraceInfo(trcTxt) ;
        result.addErrorInfo("checking file failed");
        // Failure to run the command is reported as status 2, partial success, not as failure.
        result.setStatus(2);
        return false;
      }
  }

}
