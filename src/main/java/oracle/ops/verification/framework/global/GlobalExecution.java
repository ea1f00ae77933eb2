/*
 * Each public check method sends a per-node constructor lambda to commands(), which builds one
 * VerificationCommand for each node in array order. submit() then hands that array to a new
 * GlobalHandler. The class has no fields, so calls share no state and need no set-up order. The
 * two runExeWithOutput methods go through outputs() instead. It submits first and only then reads
 * each command's CommandResult, because the output exists only after the handler has run the
 * commands.
 */
package oracle.ops.verification.framework.global;

import java.util.Hashtable;
import java.util.function.IntFunction;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.verification.framework.command.CheckArchitectureCommand;
import oracle.ops.verification.framework.command.CheckCRShealthCommand;
import oracle.ops.verification.framework.command.CheckDaemonAliveCommand;
import oracle.ops.verification.framework.command.CheckGroupCommand;
import oracle.ops.verification.framework.command.CheckIsLocalOnlyCommand;
import oracle.ops.verification.framework.command.CheckKernelParamCommand;
import oracle.ops.verification.framework.command.CheckKernelVerCommand;
import oracle.ops.verification.framework.command.CheckMemoryCommand;
import oracle.ops.verification.framework.command.CheckOCRIntegrityCommand;
import oracle.ops.verification.framework.command.CheckOSPatchCommand;
import oracle.ops.verification.framework.command.CheckOSVerCommand;
import oracle.ops.verification.framework.command.CheckPackageCommand;
import oracle.ops.verification.framework.command.CheckSwapSpaceCommand;
import oracle.ops.verification.framework.command.CheckUserCommand;
import oracle.ops.verification.framework.command.CheckUserEquivCommand;
import oracle.ops.verification.framework.command.CheckUsrInGrpCommand;
import oracle.ops.verification.framework.command.GetExectaskVerCommand;
import oracle.ops.verification.framework.command.GetRegKeyCommand;
import oracle.ops.verification.framework.command.GetSpaceCommand;
import oracle.ops.verification.framework.command.RunExeCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.config.PackageConstraint;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs one check on a list of nodes: builds one command per node and submits them all through
 * GlobalHandler. Each node's Result (status and the information the command collected) ends up
 * in the given ResultSet. The boolean methods return true when every node succeeded.
 */
public class GlobalExecution
{
    /**
     * There is nothing to initialise: every call builds its own commands and its own
     * GlobalHandler.
     */
    public GlobalExecution()
    {
    }

    public boolean checkArchitecture(String[] nodes, String arch, ResultSet rs)
    {
        // The lambda gets an index, not a node, so arch is captured once and nodes[i] is picked
        // per call. For nodes {"n1", "n2"} it builds two commands, for n1 and n2, in that order.
        return submit(commands(nodes, i -> new CheckArchitectureCommand(nodes[i], arch)), rs);
    }

    public boolean checkCRShealth(String[] nodes, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckCRShealthCommand(nodes[i])), rs);
    }

    public boolean checkDaemonLiveliness(String[] nodes, String daemon, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckDaemonAliveCommand(nodes[i], daemon)), rs);
    }

    public boolean checkGroup(String[] nodes, String group, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckGroupCommand(nodes[i], group)), rs);
    }

    public boolean checkIsLocalOnly(String[] nodes, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckIsLocalOnlyCommand(nodes[i])), rs);
    }

    public boolean checkKerParam(String[] nodes, String param, long reqValue, ResultSet rs)
    {
        // reqValue is passed to every node's command unchanged, so all nodes are held to the same
        // required value.
        return submit(commands(nodes,
                               i -> new CheckKernelParamCommand(nodes[i], param, reqValue)), rs);
    }

    public boolean checkKernelVersion(String[] nodes, String version, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckKernelVerCommand(nodes[i], version)), rs);
    }

    public boolean checkMemory(String[] nodes, long required, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckMemoryCommand(nodes[i], required)), rs);
    }

    public boolean checkOCRIntegrity(String[] nodes, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckOCRIntegrityCommand(nodes[i])), rs);
    }

    public boolean checkOSPatch(String[] nodes, String patch, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckOSPatchCommand(nodes[i], patch)), rs);
    }

    public boolean checkOSVersion(String[] nodes, String version, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckOSVerCommand(nodes[i], version)), rs);
    }

    public boolean checkPackage(String[] nodes, PackageConstraint pkg, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckPackageCommand(nodes[i], pkg)), rs);
    }

    public boolean checkSwapSpace(String[] nodes, long required, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckSwapSpaceCommand(nodes[i], required)), rs);
    }

    public boolean checkUser(String[] nodes, String user, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckUserCommand(nodes[i], user)), rs);
    }

    public boolean checkUserEquiv(String[] nodes, ResultSet rs)
    {
        return submit(commands(nodes, i -> new CheckUserEquivCommand(nodes[i])), rs);
    }

    public boolean checkUsrInGrp(String[] nodes, String user, String group, int checkPrimary,
                                 ResultSet rs)
    {
        // checkPrimary is an int passed straight through to each command; this class gives it no
        // meaning of its own.
        return submit(commands(nodes,
                               i -> new CheckUsrInGrpCommand(nodes[i], user, group, checkPrimary)),
                      rs);
    }

    /** Each node's result info gets the helper version (a String) as its first element. */
    public boolean getExectaskVer(String[] nodes, ResultSet rs)
    {
        return submit(commands(nodes, i -> new GetExectaskVerCommand(nodes[i])), rs);
    }

    /** Each node's result info gets the free space at location in bytes (a Long). */
    public boolean getFreeSpace(String[] nodes, String location, ResultSet rs)
    {
        return submit(commands(nodes, i -> new GetSpaceCommand(nodes[i], location)), rs);
    }

    public boolean getRegKeyData(String[] nodes, String regKey, ResultSet rs)
    {
        return submit(commands(nodes, i -> new GetRegKeyCommand(nodes[i], regKey)), rs);
    }

    /**
     * Runs cmd on every node. Returns node -> raw tagged helper output (lines joined with the
     * line separator); the result info of each node holds the output lines (String[]).
     */
    public Hashtable runExeWithOutput(String[] nodes, String cmd, ResultSet rs)
    {
        // Every node gets the same command text; the overload below takes one command per node.
        return outputs(commands(nodes, i -> new RunExeCommand(nodes[i], cmd)), rs);
    }

    /** Like runExeWithOutput(String[], String, ResultSet), running cmds[i] on nodes[i]. */
    public Hashtable runExeWithOutput(String[] nodes, String[] cmds, ResultSet rs)
    {
        // The ith command runs on nodes[i]. cmds needs at least nodes.length entries, or
        // commands() throws ArrayIndexOutOfBoundsException; extra entries are never read.
        return outputs(commands(nodes, i -> new RunExeCommand(nodes[i], cmds[i])), rs);
    }

    /**
     * Returns an array parallel to nodes, so index i always pairs a command with nodes[i].
     */
    private static VerificationCommand[] commands(String[] nodes,
                                                  IntFunction<VerificationCommand> make)
    {
        // An empty nodes array gives an empty command array; a null one throws
        // NullPointerException here.
        VerificationCommand[] cmds = new VerificationCommand[nodes.length];
        // make is called once per index, in ascending order, so commands are created in node-list
        // order.
        for (int i = 0; i < nodes.length; i++)
            cmds[i] = make.apply(i);
        return cmds;
    }

    private static boolean submit(VerificationCommand[] cmds, ResultSet rs)
    {
        // A new handler for each submission keeps one check's commands apart from any other's. The
        // 0 is passed on as it stands.
        return new GlobalHandler().submit(cmds, 0, rs);
    }

    /** Submits the commands and collects each node's raw output (nodes without output left out). */
    private static Hashtable outputs(VerificationCommand[] cmds, ResultSet rs)
    {
        // The pass/fail boolean is not used here; each node's status is still recorded in rs.
        submit(cmds, rs);
        Hashtable out = new Hashtable();
        for (int i = 0; i < cmds.length; i++)
        {
            CommandResult cr = cmds[i].getCommandResult();
            // A node is skipped when it has no CommandResult or when the result has no lines, so a
            // missing key means no output.
            String[] lines = (cr == null) ? null : cr.getResultString();
            // Keys come from getNodeName(), so if two commands report the same node name,
            // Hashtable.put keeps only the later output.
            if (lines != null)
                out.put(cmds[i].getNodeName(),
                        VerificationUtil.strArr2List(lines, System.getProperty("line.separator")));
        }
        // Returns an empty table when no node produced output.
        return out;
    }
}
