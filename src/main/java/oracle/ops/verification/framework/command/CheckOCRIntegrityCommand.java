/*
 * Runs the ocrcheck executable from the CRS home's bin directory on one node and turns its reply
 * into a Hashtable of OCR details on the command's Result. After super.execute() succeeds, the
 * reply passes three gates in order: the exec itself ran, its verification code is "0", and its
 * value text is non-empty. Each failed gate adds error text, sets status 2 and returns false.
 * Otherwise the parsed Version, TotalSpace, ID and Integrity entries are stored and status is set
 * to 1.
 */
package oracle.ops.verification.framework.command;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

public class CheckOCRIntegrityCommand extends VerificationCommand
{
  private static String m_arg1 = "-runexe"; // to run an executable

  /** 
   * CheckOCRIntegrityCommand, contructor
   * @param nodeName - nodename for the command
   */
  public CheckOCRIntegrityCommand(String nodeName)
  {
    // Args are passed as null here and set just below, because the ocrcheck path depends on the
    // CRS home looked up at run time.
    super(nodeName, null, null);
    String args[] = new String[2];
    args[0] = CheckOCRIntegrityCommand.m_arg1;
    args[1] = VerificationUtil.getCRSHome() + VerificationConstants.FILE_SEPARATOR + "bin" + 
              VerificationConstants.FILE_SEPARATOR + "ocrcheck";
    super.setArgs(args);
  }

  /** 
   * CheckOCRIntegrityCommand, puts the output of 'ocrcheck' command into the result object
   * @return boolean: true if successful otherwise false
   * OCR output is put in the <tt>Result</tt> object in the following format as <tt>Hashtable</tt> with values as <tt>String</tt>
   * <tt>KEY                                   VALUE</tt>
   * Version                               OCR version
   * TotalSpace                            Total space reported by ocrcheck
   * ID                                    ID reported by ocrcheck
   * Integrity                             True if integrity check passed else False
   */
  public boolean execute()
  {
    String node = getNodeName();
    Trace.out("CheckOCRIntegrityCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for CheckOCRIntegrityCommand...";
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "CheckOCRIntegrity failed" );
      result.setStatus(2);
      return false;
    }
    String resultString[] = getCommandResult().getResultString();
    // The reply lines are joined with newlines so the fetch helpers can pick out the exec result,
    // the verification code and the value.
    String exectaskFmtdStr = VerificationUtil.strArr2List(resultString, "\n");
    if (!VerificationUtil.fetchExecResult(exectaskFmtdStr))
    {
      result.addTraceInfo("Exectask execution result failed");
      result.addErrorInfo( "CheckOCRIntegrity using ocrcheck failed" );
      result.setStatus(2);
      return false;
    }
    String exectaskVerfRes = VerificationUtil.fetchVerificationResult(exectaskFmtdStr);
    // The compare ignores case, and any code other than "0" counts as failure; in that case the
    // value text is the error message, which is reported only when it is non-empty.
    if (!exectaskVerfRes.equalsIgnoreCase("0"))
    {
      String errTxt = VerificationUtil.fetchVerificationValue(exectaskFmtdStr);
      Trace.out("Exectask verification result('" + exectaskVerfRes + "') failed");
      result.addTraceInfo("Exectask verification result('" + exectaskVerfRes + "') failed");
      result.addErrorInfo( "CheckOCRIntegrity using ocrcheck failed" );
      if ((errTxt != null) && (errTxt.length() != 0))
      {
        Trace.out("ERROR MESSAGE from node '" + node + "'>> " + errTxt);
        result.addErrorInfo("ERROR MESSAGE from node '" + node + "'>> " + errTxt);
      }
      result.setStatus(2);
      return false;
    }
    String ocrInfoOutput = VerificationUtil.fetchVerificationValue(exectaskFmtdStr);
    if ((ocrInfoOutput != null) && (ocrInfoOutput.length() != 0))
    {
      Hashtable ocrDetails = new Hashtable();
      // Each value line is split on ':' and counts as a key/value pair only with exactly two
      // parts, so "ID : a:b" gives three parts and is skipped.
      String ocrInfoArr[] = ocrInfoOutput.split("\n");
      boolean ocrIntegrity = false;
      for (int i=0; i<ocrInfoArr.length; i++)
      {
        String ocrInfoLine = ocrInfoArr[i];
        String[] strKeyVal = ocrInfoLine.split(":");
        if (strKeyVal.length == 2)
        {
          String itemName = strKeyVal[0].trim();
          String itemVal = strKeyVal[1].trim();
          if (itemName.equals("Version"))
          {
            ocrDetails.put("Version", itemVal);
          }
          else if (itemName.matches("Total space.*"))
          {
            ocrDetails.put("TotalSpace", itemVal);
          }
          else if (itemName.matches("ID.*"))
          {
            ocrDetails.put("ID", itemVal);
          }
        }
        else
        {
          // Lines with no colon are checked for the exact trimmed success message, and only that
          // line sets integrity to true.
          if (ocrInfoLine.trim().equals("Cluster registry integrity check succeeded"))
            ocrIntegrity = true;
        }
      }
      // Integrity is always stored, as "True" or "False", even when other keys were never found.
      if (ocrIntegrity)
        ocrDetails.put("Integrity", "True");
      else
        ocrDetails.put("Integrity", "False");
      result.addResultInfo(ocrDetails);
      result.setStatus(1);
      return true;
    }
    else
    {
      // A null or empty value means ocrcheck gave nothing to parse, so the check fails.
      Trace.out("NO OUTPUT FROM 'ocrcheck' run on node '" + node + "'");
      result.addErrorInfo("NO OUTPUT FROM 'ocrcheck' run on node '" + node + "'");
      result.setStatus(2);
      return false;
    }
  }
}
