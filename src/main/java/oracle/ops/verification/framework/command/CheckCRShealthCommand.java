package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Check if the clusterware is online
 * Plan: to send execTask command to the node.
 * run the exectask command which runs crs_stat and returns 
 * verification result and output
 */

public class CheckCRShealthCommand extends VerificationCommand
{
	private static String m_arg1 = "-runexe" ;
  
	/**
	 * Constructor: Creates a command to verify if CRS is OK
   
	 * @param nodeName a <code>String</code> value, the system's host name
	 */
  public CheckCRShealthCommand(String nodeName)
    {
      super(nodeName, null, null);
      String[] args = new String[3];
      args[0] = m_arg1;
      // Runs crs_stat -t from the CRS home's bin directory on the node, via the -runexe flag.
      args[1] = VerificationUtil.getCRSHome()+VerificationConstants.FILE_SEPARATOR+"bin"+VerificationConstants.FILE_SEPARATOR+"crs_stat"  ;
      args[2] = "-t" ;
      
      // Arguments are set after super() because the CRS home path cannot be built before the super
      // call.
      super.setArgs(args);
    }
  /**
   * Execute the command to check the CRS health
   *
   * @return a <code>boolean</code> value to indicate status
	 */
	public boolean execute()
	{
		String node = getNodeName();
    
    Trace.out("CheckCRShealthCommand::Inside execute() " + 
              Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    
    if(bResult == false)
      {
        String trcTxt ="super.execute() failed for CheckCRShealthCommand..." ;

        Trace.out(trcTxt);
        result.addTraceInfo(trcTxt) ;
        result.addErrorInfo("CheckCRShealth failed");
        result.setStatus(2);
        return false;
      }
    String resultString[] = getCommandResult().getResultString();
    String exectaskFmtdStr = VerificationUtil.strArr2List(resultString,"\n");

    // First checks that exectask itself ran; only then is its verification result read.
    if ( !VerificationUtil.fetchExecResult(exectaskFmtdStr))
      {
        result.addTraceInfo("Exectask execution result failed") ;
        result.addErrorInfo("CheckCRShealth using crs_stat failed");
        result.setStatus(2);
        return false;
      }
    String exectaskVerfRes = VerificationUtil.fetchVerificationResult(exectaskFmtdStr) ;

    // A verification result other than "0" means the crs_stat run failed on the node.
    if ( !exectaskVerfRes.equalsIgnoreCase("0") )
      {
        // the result failed
        String errTxt = VerificationUtil.fetchVerificationValue(exectaskFmtdStr);

        Trace.out("Exectask verification result('"+exectaskVerfRes+"') failed") ;
        result.addTraceInfo("Exectask verification result('"+exectaskVerfRes+"') failed") ;
        result.addErrorInfo("CheckCRShealth using crs_stat failed");
        if ( errTxt != null && errTxt.length() != 0)
          {
            Trace.out("ERROR MESSAGE from node '"+node+"'>> "+errTxt);
            
            result.addErrorInfo("ERROR MESSAGE from node '"+node+"'>> "+errTxt);
          }
        result.setStatus(2);
        return false;
      }

    // the result worked.
    String crsInfoOutput = VerificationUtil.fetchVerificationValue(exectaskFmtdStr);
    // An empty or null crs_stat output is treated as a failure, not as a healthy cluster.
    if ( crsInfoOutput == null || crsInfoOutput.length() == 0) {
      Trace.out("NO OUTPUT FROM 'crs_stat' run on node '"+node+"'");
      result.addErrorInfo("NO OUTPUT FROM 'crs_stat' run on node '"+node+"'");
      result.setStatus(2);
      return false;
    }
    
    String[] crsInfoArr = crsInfoOutput.split("\n");
    // Only the first line is examined: the "no resources" message or the Name/Type/Target table
    // header counts as healthy (status 1); any other first line sets failure (status 3) but
    // execute still returns true.
    if(crsInfoArr[0].matches(".*No resources are registered.*") ||
       crsInfoArr[0].matches(".*Name.*Type.*Target.*"))
    {
      result.setStatus(1);
    }
    else
      result.setStatus(3);
    return true;
  }
}
