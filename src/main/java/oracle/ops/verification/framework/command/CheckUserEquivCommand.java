/*
 * Checks whether a node can be reached through the remote shell. On Unix, when enabled, it also
 * checks whether that shell can open the local X display on the node. execute asks the native
 * system whether the node is accessible and wraps the reply in a CommandResult. On success it may
 * call check4XWindows. The final boolean is stored as result info, with status 1 for true and 2
 * for false. check4XWindows runs its probe only when the remote shell program is ssh and an X
 * check location is known; otherwise it reports success.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class is the specific Command object to check user equivalence
 * functionality. 
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class CheckUserEquivCommand extends VerificationCommand
{
    /**
     * Configuration key read in execute. Only the value TRUE, in any letter case, turns on the
     * X-Windows probe after the plain accessibility check passes.
     */
    static final String CONFIG_XCHK_FOR_SSH_ENABLED = "CV_XCHK_FOR_SSH_ENABLED";

    /**
     * True when user equivalence has to be checked for X-Windows as well.
     */
    private boolean m_bCheckX;

    /**********************************************************************
     * Default Constructor First initializes super class, then initializes
     * this object
     *
     * @param   nodeName   Node to run command on
     ***********************************************************************/
    public CheckUserEquivCommand(String nodeName)
    {
        // Defaults to also checking X-Windows, still subject to the Unix and configuration
        // conditions in execute.
        this(nodeName, true);
    }

    /**********************************************************************
     * Default Constructor First initializes super class, then initializes
     * this object
     * @param   nodeName   Node to run command on
     * @param   bCheckX  Should user equivalence be checked for X
     ***********************************************************************/
    public CheckUserEquivCommand(String nodeName, boolean bCheckX)
    {
        super(nodeName);
        m_bCheckX = bCheckX;
    }

    /**********************************************************************
     * Overridden execute method to perform user equivalence
     **********************************************************************/
    public boolean execute()
    {
        Result result = getResult();
        String retval = null;
        Trace.out("CheckUserEquivCommand:: Inside execute() [Thread:" +
                  Thread.currentThread().getName() + "]");

        result.addTraceInfo(
            "CheckUserEquivCommand::Inside execute() " +
            Thread.currentThread().getName());

        try
        {
            // Any exception from the native call ends the check with status 2 and false. Only
            // trace info is added on that path, no error info.
            retval = nativeSystem.isNodeAccessible(m_node);
        }
        catch (Exception e)
        {
            result.addTraceInfo(
                "CheckUserEquivCommand::execute() " +
                "Exception calling native system");
            Trace.out(
                "CheckUserEquivCommand::execute() " +
                "Exception calling native system");
            result.setStatus(2);
            return false;
        }

        CommandResult commandResult = new CommandResult(retval);

        if (commandResult == null)
        {
            Trace.out(
                "CheckUserEquivCommand::execute() " +
                "Command failed!");
            result.addTraceInfo(
                "CheckUserEquivCommand::execute() " +
                "Command failed!");
            result.addErrorInfo(
                "CheckUserEquivCommand::execute() " +
                "Command failed!");
            result.setStatus(2);
            return false;
        }

        if (commandResult.getStatus())
        {
            // User equivalence works
            Trace.out(
                "The user equivalence on node " + m_node + " is TRUE");

            // Starts true so that skipping the X probe keeps the plain accessibility result as the
            // outcome. The probe is skipped on non-Unix systems, when m_bCheckX is false, or when
            // the key is not TRUE.
            boolean bXonSshPassed = true;
            if (nativeSystem.isUnixSystem() && m_bCheckX)
            {
                String val = VerificationUtil.getConfiguredValue(
                    CONFIG_XCHK_FOR_SSH_ENABLED, true);
                if (val != null && val.equalsIgnoreCase("TRUE"))
                {
                    // If we are here, SSH works, so let's check if X works:
                    Trace.out("==== Simple SSH check " +
                        "passed. Now checking user equivalence for " +
                        "X-Windows...");
                    // check4XWindows can still return true without probing, for example when the
                    // shell is not ssh or no X check location is configured.
                    bXonSshPassed = check4XWindows();
                }
                else
                    Trace.out("==== XCHK for SSH disabled.");
            }

            result.addTraceInfo(
                "The user equivalence on node " + m_node + " is " +
                bXonSshPassed);
            // The boolean stored here is the only result info this command adds on the success
            // branch. Status 1 goes with true and 2 with false.
            result.addResultInfo(new Boolean(bXonSshPassed));
            if (bXonSshPassed)
                result.setStatus(1);
            else
                result.setStatus(2);
            return bXonSshPassed;
        }
        else
        {
            Trace.out(
                "The user equivalence on node " + m_node + " is FALSE");
            // The native reply's result strings go to trace info only. No error info is added when
            // the node is not accessible.
            result.addTraceInfo(
                "ERROR:CheckUserEquivCommand:: " +
                commandResult.getResultString());
            result.setStatus(2);
            return false;
        }
    }

    /**
     * Returns false only when ssh is the remote shell and the X probe over it exits non-zero,
     * writes anything to stderr, or throws RemoteShellException. Every skip condition returns
     * true.
     */
    private boolean check4XWindows()
    {
        boolean isSshOk4X = true;

        try
        {
            // Let's see if SSH is used at all:
            String remShellCmd = nativeSystem.getRemoteShellCmd();
            Trace.out("==== Remote shell cmd is: " + remShellCmd);

            // The program name is taken from the path before the first space. Example: for
            // "/usr/bin/ssh -o X", firstSpace is 12, the last slash before it is at 8 and endIdx
            // is 12, so curRemShell is "ssh".
            int firstSpace = remShellCmd.indexOf(' ');
            int lastSlash = remShellCmd.lastIndexOf('/',
                (firstSpace == -1) ? remShellCmd.length() : firstSpace);
            lastSlash = (lastSlash == -1) ? 0 : lastSlash; // if slash

            // not found
            int endIdx = remShellCmd.indexOf(' ');
            if (endIdx == -1)
                endIdx = remShellCmd.length();

            String curRemShell = remShellCmd.substring(lastSlash + 1, endIdx);
            boolean isSSH = curRemShell.equalsIgnoreCase("ssh");
            Trace.out("==== Is SSH used for remote shell? A:" + isSSH);

            if (!isSSH)
            {
                Trace.out("==== Not using ssh for node " + m_node);
                return true;
            }

            // Okay, SSH is used.
            // Let's figure out X-Windows location:
            Trace.out("==== SSH is used. Let's do X-Windows check...");

            String xCheckAppLoc = VDMUtil.getXCheckAppLoc();

            if (xCheckAppLoc == null)
            {
                Trace.out("==== No XCheck loc found. Aborting this " +
                          "check for " + m_node);
                return true;
            }

            String dispVar = VerificationUtil.getEnv("DISPLAY");
            // xdpyinfo is aimed at this machine's DISPLAY value, and its standard output is
            // discarded. Success is therefore judged only by exit code and stderr.
            String xCmd = xCheckAppLoc + "xdpyinfo -display " + dispVar +
                          " > /dev/null";
            // remShellCmd is joined to the node name here without adding any separator.
            String unixcmd = remShellCmd + m_node + " " + xCmd;
            Trace.out("==== Checking XWindows with the command: " + unixcmd);

            RuntimeExec runtime = new RuntimeExec(
                NativeSystem.getCmdArr(unixcmd), null, null);
            int retVal = runtime.runCommand();
            String[] cmdError = runtime.getError();

            // Either condition counts as failure, so even a warning written to stderr fails the X
            // check.
            if (retVal != 0 || cmdError != null && cmdError.length != 0)
            {
                Trace.out("==== SSH run for X failed on node " + m_node);
                isSshOk4X = false;
            }
        }
        catch (RemoteShellException rse)
        {
            Trace.out(rse);
            isSshOk4X = false;
        }

        Trace.out("==== Is SSH configured for X-Windows on node " + m_node +
                  "? A:" + isSshOk4X);
        return isSshOk4X;
    }
} // public class CheckUserEquivCommand extends VerificationCommand
