package oracle.ops.verification.framework.command;

import java.io.File;
import java.util.Arrays;

import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * <p>
 * This class takes care of command execution. Both local and remote execution
 * are supported and performed at intermediate layers of command framework.
 * </p>
 */

public class VerificationCommand extends RemoteExecCommand implements
        VerificationConstants {
    // result object holding the result
    protected Result m_result = new Result();

    // key used by cmdmanager to identify this command (execution of command is
    // done in both new thread as well as main thread.
    protected Object m_key;

    /**
     * Parsed verification value from the last successful run; stays null if execute() was never
     * called or the command produced no output.
     */
    private String m_output;

    /**
     * Verification code parsed from the output; defaults to 0 and is set to 1 when the output
     * carries no verification result.
     */
    private int m_vfyCode;

    private static String s_subDir = VerificationUtil.getCVUSubDir();

    /**
     * Creates a VerificationCommand for the specified node without a command.
     */
    public VerificationCommand(String node) {
        // No command, arguments or files, so this instance only carries a node name and a result;
        // the key defaults to the node.
        super("", null, null, node, null, "", "");
        super.setSubDirAndGroup(s_subDir, VerificationUtil.getCurrentGroup());
        m_key = node;
    }

    /**
     * Creates a VerificationCommand with specified command arguments and
     * environment. Used by local execution.
     */
    public VerificationCommand(String[] cmdArgs, String[] cmdEnv) {
        // Local execution is modelled as a remote run against the fixed node name "localnode",
        // which also becomes the key.
        this("localnode", cmdArgs, cmdEnv);
    }

    /**
     * Creates a VerificationCommand with specified node name, command arguments
     * and environment. Used by remote Execution.
     */
    public VerificationCommand(String node, String[] cmdArgs, String[] cmdEnv) {
        // The executable path is the destination location plus the sub directory plus the command
        // name, so the command files must be copied to that same destination.
        super(VerificationUtil.getDestLoc() + s_subDir
                + File.separator
                + VerificationUtil.getCmd4RemExec(), cmdArgs, cmdEnv, node,
                VerificationUtil.getCmdFiles4RemExec(), VerificationUtil
                        .getSrcLoc(), VerificationUtil.getDestLoc());
        super.setSubDirAndGroup(s_subDir, VerificationUtil.getCurrentGroup());
        m_key = node;
    }

    public VerificationCommand(String cmd, String[] cmdArgs, String[] cmdEnv,
            String node, String[] cmdFiles, String srcLoc, String destLoc) {
        super(cmd, cmdArgs, cmdEnv, node, cmdFiles, srcLoc, destLoc);
        super.setSubDirAndGroup(s_subDir, VerificationUtil.getCurrentGroup());
        m_key = node;
    }

    public boolean execute() {
        boolean commandSucc = true;
        boolean execSucc = true;
        String fmtdResult = "";
        String vfyCodeStr = null;

        Trace.out(":: Inside execute() [Thread:");
        m_result.addTraceInfo("::Inside execute() ");

        // Success here only means the underlying task ran; the output is still checked below
        // before the command counts as succeeded.
        commandSucc = super.execute(); // true indicates success executetask

        // execution success.
        if (commandSucc == true) {
            String[] resultStrings = commandResult.getResultString();

            // Empty or missing output is treated as a failed run, so the verification code and
            // output are left unchanged.
            if (resultStrings == null || resultStrings.length == 0) {
                commandSucc = false;
            } else {
                fmtdResult = VerificationUtil.strArr2List(resultStrings,
                        System.getProperty("line.separator"));
                m_output = VerificationUtil.fetchVerificationValue(fmtdResult);
                Trace.out("Formatted exectask output is:\n " + fmtdResult);

                // execution success, but verification failure
                vfyCodeStr = VerificationUtil.fetchVerificationResult(fmtdResult);
                if (vfyCodeStr == null) {
                    m_vfyCode = 1;
                    Trace.out("VRES value was NULL, VfyCode is set to "
                        + 1 + ". ");
                } else {
                    // A non-numeric verification value throws NumberFormatException out of
                    // execute(), so the result status is never set.
                    m_vfyCode = Integer.parseInt(vfyCodeStr);
                    Trace.out("VfyCode is: " + m_vfyCode);
                }
            }
        }

        // execution failure.
        if ((commandSucc == true)
                && VerificationUtil.fetchExecResult(fmtdResult)) {
            // Status 1 marks a successful execution; a failed verification is still reported only
            // through the verification code.
            execSucc = true;
            m_result.setStatus(1);
        } else {
            execSucc = false;
            // Status 2 marks an execution failure, whether the task failed, gave no output, or its
            // output did not report success.
            Trace.out("ERROR:" + Arrays.toString(commandResult.getResultString()));
            m_result.setStatus(2);
        }
        return execSucc;
    }

    /**
     * Return result object.
     */
    public Result getResult() {
        return m_result;
    }

    /**
     * Returns node name.
     */
    public String getNodeName() {
        return m_node;
    }

    /**
     * Sets key for command execution.
     */
    public void setKey(Object key) {
        m_key = key;
    }

    /**
     * Returns key for command.
     */
    public Object getKey() {
        return m_key;
    }

    public String getOutput() {
        return m_output;
    }

    public int getVfyCode() {
        return m_vfyCode;
    }

}
