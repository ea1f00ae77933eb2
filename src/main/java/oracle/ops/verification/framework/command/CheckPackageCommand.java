package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.PackageConstraint;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks a package constraint on the node; the node receives only the constraint's key data while
 * the analyzer gets the whole constraint.
 */
public class CheckPackageCommand extends VerificationCommand
{
  private static String m_arg1 = "-chkpackage"; // to check a package
  private PackageConstraint m_pkgCon;  // package constraint to be checked
 
  /** 
   * contructor
   * @param nodeName - nodename for the command
   * @param pkgCon - package constraint
   */
  public CheckPackageCommand(String nodeName, PackageConstraint pkgCon)
  {
    super(nodeName, null, null);
    m_pkgCon = pkgCon;
    String args[] = new String[2];
    args[0] = CheckPackageCommand.m_arg1;
    // pkgCon must not be null here, since getKeyData is called during construction.
    args[1] = pkgCon.getKeyData();
    super.setArgs(args);
  }

  /** execute - to execute the command and then parse the reply
   * @return boolean - returns a boolean value on success or failure
   */  
  public boolean execute()
  {
    Trace.out("CheckPackageCommand::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = super.execute();
    Result result = getResult();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for CheckPackageCommand...";
      Trace.out( trcTxt );
      result.addTraceInfo(trcTxt);
      result.addErrorInfo( "CheckPackage failed" );
      result.setStatus(2);
      // Status 2 and false mean the command did not run; package absence or version mismatch is
      // set later by the analyzer.
      return false;
    }
    // Parse the output and return accordingly
    String resultString[] = getCommandResult().getResultString();
    String reoutput = VerificationUtil.strArr2String(resultString);
    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    // Passes the full constraint so the analyzer can compare more than the key sent to the node.
    analyzer.verifyPackage(reoutput, m_pkgCon, result);
    return true;
  }
}
