package oracle.ops.verification.framework.nativesystem;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.PackageConstraint;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class extends the base class ExecutionAnalyzer.  This class contains
 * methods to provide verifications that can be used by all the other solaris
 * implementations of the components.  Only general methods are added at this
 * level.
 */
class sExecutionAnalyzer extends ExecutionAnalyzer
{
  /*
   * CONSTRUCTOR
   */

  /**
   * Creates an object of the sExecutionAnalyzer class.
   *
   */
  public sExecutionAnalyzer ()
  {
  }

  /* ==============================
   *          COMPONENT
   * ============================== */

  /**
   * verifyMemory - Fetches total available memory for the system
   * and returns a true value if the given requirement is met, or false.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param memReqd The long value of the required amount of memory in bytes.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the available memory is >= the required amount,
   *                 false otherwise
   */
  public boolean verifyMemory(String etoutput, long memReqd, Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyMemory...");

    // Status 2 marks a failure to obtain or parse data, status 3 a value that was read but did not
    // meet the requirement, and status 1 a pass; the other checks use the same codes.
    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckMemory failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

    // The whole trimmed value must match, so extra text before or after the line sends the check
    // to the unexpected-pattern branch with status 2.
    boolean bMatched = Pattern.matches("Memory size: .* Megabytes", txtVal);
    if (bMatched)
    {
      // The number sits between ": " and the space before "Megabytes"; e.g. "Memory size: 2048
      // Megabytes" gives "2048", which becomes 2048 * 1024 * 1024 = 2147483648 bytes.
      int start = txtVal.indexOf(": ") + 2;
      int end   = txtVal.indexOf("Megabytes") - 1;
      String val = txtVal.substring(start, end);
      val = val.trim();
      long avlMem = 0;
      try
      {
        // On a parse failure avlMem stays 0, so the check then fails against any positive
        // requirement rather than erroring out.
        avlMem = Long.parseLong(val);
      }
      catch(NumberFormatException e)
      {
        e.printStackTrace();
      }

      // Convert to bytes
      avlMem = avlMem * 1024 * 1024;

      if (avlMem >= memReqd)
      {
        result.addResultInfo(Long.toString(avlMem));
        result.setStatus(1);
        return true;
      }
      else
      {
        result.addTraceInfo("*** Memory check failed. Reqd: " +
                             memReqd + ", avail: " + avlMem);
        result.addErrorInfo("CheckMemory failed");
        result.addResultInfo(Long.toString(avlMem));
        result.setStatus(3);
        return false;
      }
    }
    else
    {
      result.addTraceInfo("*** Memory check failed. Unexpected pattern");
      result.addErrorInfo("CheckMemory failed");
      result.setStatus(2);
      return false;
    }
  } // End verifyMemory


  /**
   * verifyArchitecture - Fetches system architecture for Solaris
   * and compares against the reference value.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param refValue The expected String containing the system architecture.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the available architecture is same as
   *                 the expected architecture, false otherwise
   */
  public boolean verifyArchitecture(String etoutput, String refValue,
                                    Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyArchitecture...");

    // refValue is used as a regex prefix, so the architecture only has to start with it; regex
    // characters in refValue are not escaped.
    String archEx = refValue + ".*";
    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckArchitecture failed");
      result.setStatus(2);
      return false;
    }
    else
    {
      // Here the command's own result code must be "0" as well, not just the exectask run
      // succeeding.
      if(!VerificationUtil.fetchVerificationResult(etoutput).equals("0"))
      {
        result.addTraceInfo("Architecture retrieval failed");
        result.addErrorInfo("Check for Architecture failed");
        result.setStatus(2);
        return false;
      }
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();
    Trace.out("verifyArchitecture : " + archEx + " " + txtVal);
    boolean bMatched = Pattern.matches(archEx, txtVal);
    if (bMatched)
    {
      result.addTraceInfo("Pattern matched with: " + txtVal);
      result.addTraceInfo("System architecture passed");
      result.setStatus(1);
      result.addResultInfo(txtVal);
      return true;
    }
    else
    {
      result.addTraceInfo("Pattern did not match: " + txtVal);
      result.addTraceInfo("*** Architecture check failed. " +
                          "Unexpected pattern");
      result.addErrorInfo("Architecture check failed");
      result.setStatus(2);
      result.addResultInfo(txtVal);
      return false;
    }
  } // End verifyArchitecture

  /**
   * verifyPackage - Fetches the system package for Solaris
   * and checks that the package is installed.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param pkgname The package name we want to check.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the package is installed
   *                 and the command passed.
   */
  public boolean verifyPackage(String etoutput, String pkgname, Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyPackage...");

    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckPackage failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

    // Success is inferred from the absence of the "not installed" message, so any other output,
    // even an empty one, counts as installed.
    boolean bMatched = Pattern.matches(".*" + pkgname + " not installed.*", txtVal);
    if (!bMatched)
    {
      result.addResultInfo(txtVal);
      result.setStatus(1);
      return true;
    }
    else
    {
      result.addTraceInfo("*** Package check failed. Unexpected pattern");
      result.addErrorInfo("CheckPackage failed for " + pkgname);
      result.setStatus(3);
      return false;
    }
  } // End verifyPackage


  /**
   * This method pulls out the package verification result from
   * the output, checks it against constaint  and returns a boolean.
   *
   * @param etoutput the output of the exec task
   * @param pkgCon The object containing the data & qualifier for the constraint
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean indicates result of execution
   */
  public boolean verifyPackage(String etoutput, PackageConstraint pkgCon,
                               Result result )
  {

    String pkgname = pkgCon.getKeyData();
    Trace.out("==== Inside verifyPackage with constraint...");
    result.addTraceInfo("*** Inside verifyPackage with constraint...");

    if ( ! VerificationUtil.fetchExecResult(etoutput) ) // Exectask failure
    {
      Trace.out("==== verifyPackage: Exectask result failed");
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckPackage failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue( etoutput );
    txtVal = txtVal.trim();

    // pkgname is spliced into the regex as is, so characters such as '.' or '+' in it act as regex
    // operators.
    boolean bMatched = Pattern.matches(".*" + pkgname + " not installed.*",
                                       txtVal);
    if (!bMatched)
    {
      if (pkgCon.getQualifier().equals("INRANGE"))
      {
        Trace.out("==== checking qualifiers: INRANGE ");
        boolean failed = false;
        String cause = null;
        // The available version is taken as whatever follows the package name in the output, so
        // the output must begin with exactly pkgname for the split to be right; e.g.
        // "SUNWarc11.10" with pkgname "SUNWarc" gives "11.10".
        String avlVer = txtVal.substring(pkgname.length());
        Trace.out("==== Available package version: " + avlVer);

        // Now we need to go through all the drt, e.g.:
        // #CV_EXF)<pkg><version exclude from range)#CV_EXT)<pkg><version end of exclude range>
        // #CV_MAX)<pkg><version max>
        Vector rdVec = pkgCon.getRefData();
        String[] drt = (String[])rdVec.toArray(new String[rdVec.size()]);
        // Every reference entry is checked and none stops the loop, so one failing entry is enough
        // to fail; when several fail, cause keeps only the last one found.
        for(int i=0; i < drt.length; i++)
        {
          if(drt[i].startsWith("#CV_MAX)"))
          {
            String refPkg = drt[i].substring("#CV_MAX)".length());
            // Reference entries repeat the package name after the marker, e.g.
            // "#CV_MIN)SUNWarc11.8" gives refPkg "SUNWarc11.8" and refVer "11.8".
            String refVer = refPkg.substring(pkgname.length());
            Trace.out("==== MAX drt for: " + refVer );
            if(VerificationUtil.compareVersions(avlVer, refVer, "-") > 0)
            {
              cause = "Max limit " + refPkg;
              failed = true;
            }
          }
          else if(drt[i].startsWith("#CV_MIN)"))
          {
            String refPkg = drt[i].substring("#CV_MIN)".length());
            String refVer = refPkg.substring(pkgname.length());
            Trace.out("==== MIN drt for: " + refVer );
            if(VerificationUtil.compareVersions(avlVer, refVer, "-") < 0)
            {
              cause = "Min limit " + refPkg;
              failed = true;
            }
          }
          else if(drt[i].startsWith("#CV_EX)"))
          {
            String refPkg = drt[i].substring("#CV_EX)".length());
            String refVer = refPkg.substring(pkgname.length());
            Trace.out("==== EX drt for: " + refVer );
            if(VerificationUtil.compareVersions(avlVer, refVer, "-") == 0)
            {
              cause = "Exclude "+ refPkg;
              failed = true;
            }
          }
          else if(drt[i].startsWith("#CV_EXF)"))
          {
            // Each #CV_EXF) entry carries the lower bound up to the #CV_EXT) marker and the upper
            // bound after it; both bounds still begin with the package name, which is stripped as
            // with the other markers.
            String refPkgLB = drt[i].substring("#CV_EXF)".length(),
                                               drt[i].indexOf("#CV_EXT)"));
            String refVerLB = refPkgLB.substring(pkgname.length());
            Trace.out("==== EXF drt for: " + refVerLB );

            String refPkgUB = drt[i].substring(drt[i].indexOf("#CV_EXT)") +
                                               "#CV_EXT)".length());
            String refVerUB = refPkgUB.substring(pkgname.length());
            Trace.out("==== EXT drt for: " + refVerUB );

            // The excluded range is closed at both ends: a version equal to either bound fails the
            // check.
            if(VerificationUtil.compareVersions(avlVer, refVerLB, "-") >= 0 &&
               VerificationUtil.compareVersions(avlVer, refVerUB, "-") <= 0)
            {
              cause = "Exclude range ["+refPkgLB+","+refPkgUB+"]";
              failed = true;
            }

          }
        } /* for */

        if(failed)
        {
          result.addResultInfo(txtVal);
          result.addTraceInfo("Package check failed due to "+ cause);
          result.addErrorInfo("CheckPackage failed for " + pkgname);
          result.setStatus(3);
          return false;
        }
        result.addResultInfo(txtVal);
        result.setStatus(1);
        return true;
      } /* if INRANGE */
      else if(pkgCon.getQualifier().equals("GTE"))
      {
        Trace.out("==== checking qualifiers: GTE ");
        Vector rdVec = pkgCon.getRefData();
        String[] rdArr = (String[])rdVec.toArray(new String[rdVec.size()]);
        // Only the first reference entry is used for GTE, and it is compared whole against the
        // whole output, not against the stripped version as INRANGE does.
        String rfPkgNm = rdArr[0];
        if(VerificationUtil.compareVersions(txtVal, rfPkgNm, "-") >= 0)
        {
          result.addResultInfo(txtVal);
          result.setStatus(1);
          Trace.out("==== VerifyPackage:GTE comparision passed ");
          return true;
        }
        // A failed GTE comparison returns false with status 3.
        result.addResultInfo(txtVal);
        result.setStatus(3);
        Trace.out("==== VerifyPackage:GTE comparision failed ");
        return false;
      } /* if GTE*/
      else
      {
        // Any other qualifier passes once the package is not reported missing; no version is
        // compared.
        Trace.out("==== checking qualifiers: EXIST, COMPARE ");
        result.addResultInfo(txtVal);
        result.setStatus(1);
        return true;
      }
    }
    else
    {
      Trace.out("==== Pattern did not match ");
      result.addTraceInfo("*** Package check failed. Unexpected pattern");
      result.addErrorInfo("CheckPackage failed for " + pkgname);
      result.setStatus(3);
      return false;
    }
  } /* verifyPackage */


  /**
   * verifyOSVersion - Fetches the system version for Solaris
   * and compares against the reference version.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param osver The OS version string we want to verify.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the available version starts with
   *                 the expected version.
   */
  public boolean verifyOSVersion(String etoutput, String osver, Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyOSVersion...");

    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckOSVersion failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

    boolean bMatched = Pattern.matches(osver+".*", txtVal);
    if (bMatched)
    {
      result.addResultInfo(txtVal);
      result.setStatus(1);
      return true;
    }
    else
    {
      result.addResultInfo(txtVal);
      result.addTraceInfo("*** OS version check failed. Unexpected pattern");
      result.addErrorInfo("CheckOSVersion failed");
      result.setStatus(3);
      return false;
    }
  } // End verifyOSVersion


  /* ==============================
   *          USER
   * ============================== */

  /**
   * verifyUserExistence - Fetches username and verifies in the OS.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param username The user name we would like to verify.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the user exists
   *                 and the command passed.
   */
  public boolean verifyUserExistence(String etoutput, String username, Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyUserExistence...");

    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("Check for user existence failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

    boolean bMatched1 = Pattern.matches("uid=.* gid=.*", txtVal);
    boolean bMatched2 = Pattern.matches("id: invalid user name.*", txtVal);

    // The user exists only when id printed both uid= and gid= and not its invalid-user message.
    boolean bMatched = (bMatched1 && (!bMatched2));
    if (bMatched)
    {
      result.addResultInfo(username);
      result.setStatus(1);
      return true;
    }
    else
    {
      result.addResultInfo(username);
      result.addTraceInfo("*** check for user existence failed. Unexpected pattern");
      result.addErrorInfo("User existence failed for " + username);
      result.setStatus(3);
      return false;
    }
  } // End verifyUserExistence

  /* ==============================
   *          USER GROUP RELATED
   * ============================== */


  /**
   * verifyGroupExistence - Fetches groupname and verifies in the OS.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param groupname The group name we would like to verify.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the group exists
   *                 and the command passed.
   */
  public boolean verifyGroupExistence(String etoutput, String groupname, Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyGroupExistence...");

    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("Error while checking group existence");
      result.setStatus(2);
      return false;
    }

    // A verification result of "1" means the group was not found; any other code is treated as a
    // hit.
    if(VerificationUtil.fetchVerificationResult(etoutput).equals("1"))
    {
      result.addResultInfo(groupname);
      result.addTraceInfo("*** check for group existence failed.");
      result.addErrorInfo("Group '" +  groupname + "' does not exist");
      result.setStatus(3);
      return false;
    }

    // We have a hit on the group

    result.addResultInfo(groupname);

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

    // The gid is read from between the first "(" and the first ")"; output without both characters
    // throws StringIndexOutOfBoundsException.
    String gid = txtVal.substring(txtVal.indexOf("(")+1, txtVal.indexOf(")"));

    // Now add the gid also
    result.addResultInfo(gid);

    result.setStatus(1);
    return true;

  } // End verifyGroupExistence


  /**
   * verifyUsrInGroup - Checks if the given user is in
   * the given group and checks if it is the primary group for the user.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param username The user name which is checked
   * @param groupname The group which is checked
   * @param chkprim flag to indicate whether to check if the primary group
   *        or secondary group
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if all names matched
   *                 and the command passed.
   */

  public boolean verifyUsrInGroup(String etoutput, String username,
                                  String groupname,
                                  int chkprim,
                                  Result result)
  {
     result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyUsrInGroup...");

    if ( ! VerificationUtil.fetchExecResult(etoutput) ) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("Check for user in group failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);

    int inxOfColon;
    // Everything up to the first colon is dropped, so output of the form "user : g1 g2" leaves
    // just the group list; without a colon the whole output is kept.
    if ((inxOfColon = txtVal.indexOf(":")) != -1)
    {
      txtVal = txtVal.substring(inxOfColon +1);
    }
    txtVal = txtVal.trim();

    // The missing-user case still adds three result entries, empty user, group and empty primary
    // flag, keeping the same three-slot layout as the other paths.
    boolean bMatched = Pattern.matches(".*No such user.*", txtVal);
    if (bMatched)
    {
      result.addResultInfo("");
      result.addResultInfo(groupname);
      result.addResultInfo("");
      result.addTraceInfo("*** check for user in group failed. Invalid user");
      result.setStatus(3);
      return false;
    }
    // We have a hit for the user
    result.addResultInfo(username);

    // Now check if the group and user name exactly matches
    String[] groups = VerificationUtil.getTokensAsArray(txtVal, " ");

    int index = -1;

    if (groups != null && groups.length >= 1)
    {
      // The first token of the list is treated as the primary group, so index 0 means the group is
      // primary.
      for (int i=0; i< groups.length; i++)
       {
         if (groups[i].equals(groupname))
         {
           index = i;
           break;
         }
       }
    }

    if ( index != -1 )
    {
      result.addResultInfo(groupname);
      result.addResultInfo((index == 0) ? "true" : "");
      boolean retval = true;
      // chkprim 1 requires the group to be primary and 2 requires it to be secondary; any other
      // value accepts either.
      if ( chkprim == VerificationConstants.PRIMARY_GROUP )
        retval = (index == 0) ? true : false;
      else if ( chkprim == VerificationConstants.SECONDARY_GROUP )
        retval = (index == 0) ? false : true;

      result.setStatus( retval ? 1 : 3);
      return retval;
    }
    // User does not belong to this group
    result.addResultInfo("");
    result.addResultInfo("");
    result.addTraceInfo("Check for user in group failed.  User does not belong to this group.");
    result.setStatus(3);
    return false;
  }

  /**
   * verifySwapSpace - Fetches total Swap space for the system
   * and returns a true value if the given requirement is met, or false.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param swapReqd The long value of the required amount of memory in bytes.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the available swap is >= the required amount,
   *                 false otherwise
   */
  public boolean verifySwapSpace(String etoutput, long swapReqd, Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifySwapSpace...");

    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckSwapSpace failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

      // Only a value made wholly of digits is accepted; signs, units or extra words send the check
      // to the unexpected-pattern branch.
      Pattern pattern = Pattern.compile("^(\\d+)$");
      Matcher matcher = pattern.matcher(txtVal);

      if (matcher.find())
      {
        String val = matcher.group();
        val = val.trim();
        Trace.out("Total swap space : " + val);

        long avlSwap = 0;
        try
        {
          // A number too large for a long leaves avlSwap at 0, so the check fails instead of
          // throwing.
          avlSwap = Long.parseLong(val);
        }
        catch(NumberFormatException e)
        {
          e.printStackTrace();
        }

        // Each block is 1024 bytes large
        avlSwap = avlSwap * 1024;

        if (avlSwap >= swapReqd)
        {
          result.addResultInfo(Long.toString(avlSwap));
          result.setStatus(1);
          return true;
        }
        else
        {
          result.addTraceInfo("*** Swap Space check failed. Reqd: " +
                               swapReqd + ", avail: " + avlSwap);
          result.addErrorInfo("CheckSwapSpace failed");
          result.addResultInfo(Long.toString(avlSwap));
          result.setStatus(3);
          return false;
        }
      }
      else
      {
        result.addTraceInfo("*** Swap Space check failed. Unexpected pattern");
        result.addErrorInfo("CheckSwapSpace failed");
        result.setStatus(2);
        return false;
      }
    } // End verifySwapSpace

  /**
   * verifyKernelVersion - Fetches kernel version for Solaris
   * and compares against the reference value.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param krnver The expected minimum kernel version.
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the available kernel version is at least
   *                 the expected version, false otherwise
   */
  public boolean verifyKernelVersion(String etoutput, String krnver,
                                    Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyKernelVersion...");

    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckKernelVersion failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

    // The kernel version is a minimum: any version comparing equal or higher passes.
    if (VerificationUtil.compareVersions(txtVal, krnver, "-") >= 0 )
    {
      result.addResultInfo(txtVal);
      result.setStatus(1);
      return true;
    }
    else
    {
      result.addResultInfo(txtVal);
      result.addTraceInfo("*** Kernel version check failed.");
      result.addErrorInfo("CheckKernelVersion failed");
      result.setStatus(3);
      return false;
    }
  } // End verifyKernelVersion


  /* =======================================
   *          Kernel Param Related
   * ====================================== */

  /**
   * verifyKerParam - Checks if the given kernel parameter
   * has the expected value assigned.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param param The name of the kernel parameter
   * @param reqval The value of the kernel parameter
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean true if the Kernel parameter is correct
   */
  public boolean verifyKerParam(String etoutput, String param, long reqval,
                                Result result)
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyKerParam...");

    if (!VerificationUtil.fetchExecResult(etoutput)) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("Check for kernel parameter failed");
      result.setStatus(2);
      return false;
    }

    if( ! VerificationUtil.fetchVerificationResult(etoutput).equals("0") )
    {
      result.addTraceInfo("Kernel Parameter retrieval failed for parameter:"+ param);
      result.addErrorInfo("Check for kernel parameter '" + param + "' failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
    txtVal = txtVal.trim();

    if ( txtVal.length() <= 0)
    {
      result.addTraceInfo("Exectask result failed");
      result.addTraceInfo("Could not retrieved value for " + param);
      result.addErrorInfo("Check for kernel parameter failed");
      result.setStatus(2);
      return false;
    }

    // The output must contain " = " with text on both sides; the value list is everything after
    // the first "= ".
    boolean bMatched = Pattern.matches(".* = .*", txtVal);
    if (bMatched)
    {
      int start = txtVal.indexOf("= ") + 2;
      String tval = txtVal.substring(start);
      tval = tval.trim();

      // Position of the parameter's value among the words after "= "
      int wordInx = 0;
      // For the semaphore parameters the value line holds several numbers, and wordInx picks this
      // parameter's one; e.g. "= 250 32000 100 128" gives 32000 for semmns. Any other parameter
      // takes the first word.
      if (param.equals("semmsl"))
        wordInx = 0;
      else if (param.equals("semmns"))
        wordInx = 1;
      else if (param.equals("semopm"))
        wordInx = 2;
      else if (param.equals("semmni"))
        wordInx = 3;

      // Splitting on single whitespace characters means runs of spaces produce empty words, which
      // would shift the index and then fail the number parse.
      String[] wordArr = tval.split("\\s");

      if ( wordArr == null || ! (wordArr.length >= wordInx+1))
      {
        result.addTraceInfo("Exectask result failed");
        result.addTraceInfo("Could not retrieved value for " + param);
        result.addErrorInfo("Check for kernel parameter failed");
        result.setStatus(2);
        return false;
      }
      // get the value
      tval = wordArr[wordInx];
      long lval = 0;

      try
      {
        lval = Long.parseLong(tval);
      }
      catch(NumberFormatException e)
      {
        // A non-numeric value still records the parameter and the required value, so callers see
        // which parameter could not be read.
        result.addResultInfo(param);
        result.addResultInfo(Long.toString(reqval));
        result.addTraceInfo("Invalid number format for kernel parameter "+param);
        result.addErrorInfo("Kernel parameter check failed for " + param);
        result.setStatus(2);
        return false;
      }

      // Kernel parameters are minimums: a value equal to reqval passes.
      if ( lval >= reqval)
      {
        result.addResultInfo(param);
        result.addResultInfo(tval);
        result.addTraceInfo("exectask val: "+txtVal);
        result.setStatus( 1 );
        return true;
      }
      else
      {
        result.addResultInfo(param);
        result.addResultInfo(tval);
        result.addTraceInfo("Insufficient value for kernel param "+param);
        result.addErrorInfo("Kernel param verificaiton failed for " + param);
        result.setStatus( 3 );
        return false;
      }
    }
    else
    {
      result.addTraceInfo("*** Kernel Parameter check failed. Unexpected pattern");
      result.addErrorInfo("CheckKerenelParam failed");
      result.setStatus(2);
      return false;
    }
  }


  /* ==============================
   *        SYSTEM RELATED
   * ============================== */

  /**
   * verifySysParam - Checks if the given system property
   * exists in the system.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param sysprop The system property which is checked
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean indicates result of execution
   */
  public boolean verifySysParam(String etoutput, String sysprop,
                                Result result )
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifySysParam...");

    if ( ! VerificationUtil.fetchExecResult(etoutput) ) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("Error while checking system parameter");
      result.setStatus(2);
      return false;
    }

    // Only a result code of "1" means the property is missing; any other code is reported as found
    // along with its value.
    if(VerificationUtil.fetchVerificationResult(etoutput).equals("1"))
    {
      result.addTraceInfo("*** param not defined.");
      result.addErrorInfo("Param '" +  sysprop + "' does not exist");
      result.setStatus(3);
      return false;
    }

    // Get the value & add it to result
    String txtVal = VerificationUtil.fetchVerificationValue( etoutput );
    txtVal = txtVal.trim();

    result.addResultInfo(txtVal);
    result.setStatus(1);
    return true;

  } /* verifySysParam */


  /**
   * verifyOSPatch - Checks if the patch has been applied.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param patch The patch to check against
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean indicates result of execution
   */
  public boolean verifyOSPatch(String etoutput, String patch,
                               Result result )
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyOSPatch...");

    if ( ! VerificationUtil.fetchExecResult(etoutput) ) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("Error while checking OS patch");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue( etoutput );
    txtVal = txtVal.trim();

    // patch is inserted into the regex unescaped and may match anywhere in the output, so a patch
    // id that is a substring of another also matches.
    boolean bMatched = Pattern.matches(".*" + patch +".*", txtVal);
    if (bMatched)
    {
      result.addResultInfo(txtVal);
      result.setStatus(1);
      return true;
    }
    else
    {
      result.addTraceInfo("*** Patch has not been applied.");
      result.addErrorInfo("OS patch '" +  patch + "' has not been applied.");
      result.setStatus(3);
      return false;
    }
  } /* verifyOSPatch*/

  /* ==============================
   *        PROCESS RELATED
   * ============================== */

  /**
   * verifyDaemonLiveliness - Checks if the given process is running.
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param dmnname The name of the process which is checked
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean indicates result of execution
   */
  public boolean verifyDaemonLiveliness(String etoutput, String dmnname,
                                        Result result )
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyDaemonLiveliness...");

    if ( ! VerificationUtil.fetchExecResult(etoutput) ) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("CheckDaemonLiveliness failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue( etoutput );
    txtVal = txtVal.trim();

    Trace.out("verifyDaemonLiveliness : Text [ " + dmnname + "] [" +txtVal + "] \n");

    // Lines are split on the local line separator, so the output must use the same separator as
    // the JVM's platform.
    String[] proclist = VerificationUtil.getTokensAsArray( txtVal,
                                      System.getProperty("line.separator"));
    boolean bMatched = false;
    for(int i=0; i < proclist.length; i++)
    {
      Trace.out("verifyDaemonLiveliness : proclist : [" + proclist[i] + "]");
      // The name must appear after the first character of a line; a line that starts with dmnname
      // is not counted as a match.
      if( proclist[i].indexOf(dmnname) > 0)
      {
        Trace.out("verifyDaemonLiveliness :Success  proclist : [" + proclist[i] + "]");
        bMatched = true;
        break;
      }
    }


    if (bMatched)
    {
      Trace.out("Daemon liveliness check passed for " + dmnname);
      result.addResultInfo(dmnname);
      result.setStatus(1);
      return true;
    }
    else
    {
      Trace.out("Daemon liveliness check failed for " + dmnname);
      result.addTraceInfo("*** Daemon liveliness check failed.");
      result.addErrorInfo("CheckDaemonLiveliness failed for " + dmnname);
      result.setStatus(3);
      return false;
    }
  }






  /* ==============================
   *          FILE RELATED
   * ============================== */

  /**
   * verifyFileExists - Checks if the given file exists & returns the file size
   *
   * @param etoutput The input String containing output of exectask execution.
   * @param pathName The file path to check against
   * @param result Object of the Result class that contains the result of the
   *               verification process.
   * @return boolean indicates result of execution
   */
  public boolean verifyFileExists(String etoutput, String pathName, Result result)
  {
    result.addTraceInfo("==== Inside sExecutionAnalyzer.verifyFileExists...");

    if ( ! VerificationUtil.fetchExecResult(etoutput) ) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("verifyFileExists failed");
      result.setStatus(2);
      return false;
    }

    // Result code "0" means the file exists and the value is taken as the file size; any other
    // code, not only "1", means the file is missing.
    if(VerificationUtil.fetchVerificationResult(etoutput).equals("0"))
    {
      // Get the value & add it to result
      String fileSize = VerificationUtil.fetchVerificationValue( etoutput );

      result.addResultInfo(fileSize);
      result.addTraceInfo("==== File existence check was successful. ");
      result.setStatus(1);
      return true;
    }

    // The file does not exist

    result.addTraceInfo("==== File existence check failed. ");
    result.addErrorInfo("verifyFileExists failed");
    result.setStatus(3);
    return false;

  } /* verifyFileExists */


  // Some useful non-component related comparison routines.

  /*
   * pickRunExeOutput - Adds the lines of the exectask output to the result.
   */
  public boolean pickRunExeOutput(String etoutput, Result result )
  {
    result.addTraceInfo("*** Inside sExecutionAnalyzer.pickRunExeOutput...");
    Trace.out("==== Exectask output: " + etoutput );

    if ( ! VerificationUtil.fetchExecResult(etoutput) ) // Exectask failure
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("RunExeCommand failed");
      result.setStatus(2);
      return false;
    }

    String txtVal = VerificationUtil.fetchVerificationValue( etoutput );
    txtVal = txtVal.trim();

    // Each output line becomes its own result entry; status is 1 whatever the lines contain, since
    // only exectask failure fails here.
    String[] outlist = VerificationUtil.getTokensAsArray(txtVal,
                                      System.getProperty("line.separator"));
    result.addResultInfo( outlist );
    result.setStatus(1);
    return true;

  } /* pickRunExeOutput */

}

/* End of sExecutionAnalyzer.java */
