package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Check the existence of a group on a node
 */

public class CheckGroupCommand extends VerificationCommand
{

  /**
   * Flag telling the node-side executable to check whether a group exists.
   */
  private static String m_arg1 = "-chkgroup" ;
	private String m_group ;
  
  /** Constructor: Creates a command to check the existence of a group
   
   * @param nodeName a <code>String</code> value, the system's host name
   * @param grpname a <code>String</code> value, the group to be checked
   */
  public CheckGroupCommand(String nodeName, String grpname)
    {
      super(nodeName, null, null);
      m_group = grpname ;
      String[] args = new String[2];
      args[0] = m_arg1;
      args[1] = m_group ;
      
      super.setArgs(args);
    }
  /**
   * Execute the command to check the group
   *
   * @return a <code>boolean</code> value to indicate status
   */
  public boolean execute()
  {
    Trace.out("CheckGroupCommand::Inside execute() " + 
              Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult() ;
    if (bResult)
      {
        String resultString[] = getCommandResult().getResultString();
        String reoutput = VerificationUtil.strArr2String(resultString);

        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        // Group existence is written into the result by the analyzer; true only means the output
        // was obtained.
        analyzer.verifyGroupExistence(reoutput, m_group, result);

        return true ;
      }
    else 
      {
        String trcTxt ="super.execute() failed for CheckGroupCommand..." ;

        Trace.out(trcTxt);
        result.addTraceInfo(trcTxt) ;
        result.addErrorInfo("checking group existence failed");
        // Status 2 marks a failed remote call.
        result.setStatus(2);
        return false;
      }
  }

}
