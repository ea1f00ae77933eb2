package oracle.ops.mgmt.command.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the outside library's RemoteExecCommand: runs a command on a node. A node that is
 * this machine (NativeSystem.checkNode) runs it here, after copying each command file from
 * srcLoc + entry to destLoc/subDir/basename; any other node fails with an error in the result.
 * A command with shell syntax (e.g. a pipeline) runs through /bin/sh -c, others directly.
 */
public class RemoteExecCommand implements Command
{
    private static final String SHELL_CHARS = " \t|&;<>()$`'\"*?\\\n";

    protected String m_node;
    protected NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    protected CommandResult commandResult = new CommandResult((String) null);
    private final String m_cmd;
    private String[] m_args;
    private final String[] m_env;
    private final String[] m_cmdFiles;
    private final String m_srcLoc;
    private final String m_destLoc;
    private String m_subDir = "";
    private boolean m_status;

    public RemoteExecCommand(String cmd, String[] cmdArgs, String[] cmdEnv, String node,
                             String[] cmdFiles, String srcLoc, String destLoc)
    {
        m_cmd = cmd;
        m_args = cmdArgs;
        m_env = cmdEnv;
        m_node = node;
        m_cmdFiles = cmdFiles;
        m_srcLoc = srcLoc;
        m_destLoc = destLoc;
    }

    public void setArgs(String[] args)
    {
        m_args = args;
    }

    /**
     * Sub directory of destLoc that receives the command files. The group is the caller's own,
     * which the files get anyway as this process creates them.
     */
    public void setSubDirAndGroup(String subDir, String group)
    {
        m_subDir = (subDir == null) ? "" : subDir;
    }

    public boolean execute()
    {
        String err = NativeSystem.checkNode(m_node);
        if (err == null && (m_cmd == null || m_cmd.length() == 0))
            err = "No command to run on node " + m_node;
        if (err == null)
            err = copyFiles();
        if (err != null)
        {
            Trace.out("RemoteExecCommand: " + err);
            commandResult = new CommandResult(false, new String[] { err }, err);
            return m_status = false;
        }
        RuntimeExec r = new RuntimeExec(cmdLine(), m_env, null);
        int rc = r.runCommand();
        Trace.out("RemoteExecCommand: '" + m_cmd + "' on " + m_node + " exited with " + rc);
        m_status = (rc == 0);
        commandResult = new CommandResult(m_status, r.getOutput(), String.join("\n", r.getError()));
        return m_status;
    }

    /**
     * Copies the command files that are missing (or older than the source); null or the error.
     * The node names of one run may all be this machine, so one copy at a time.
     */
    private String copyFiles()
    {
        synchronized (RemoteExecCommand.class)
        {
            return copyFilesNow();
        }
    }

    private String copyFilesNow()
    {
        if (m_cmdFiles == null)
            return null;
        File dir = new File(m_destLoc, m_subDir);
        try
        {
            Files.createDirectories(dir.toPath());
            for (String entry : m_cmdFiles)
            {
                File src = new File(m_srcLoc + entry);
                File dst = new File(dir, src.getName());
                if (!dst.exists() || dst.lastModified() < src.lastModified())
                    Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING,
                               StandardCopyOption.COPY_ATTRIBUTES);
                dst.setExecutable(true);
            }
            return null;
        }
        catch (IOException e)
        {
            return "Cannot copy the command files to " + dir + " on node " + m_node + ": " + e;
        }
    }

    private String[] cmdLine()
    {
        List<String> argv = new ArrayList<>();
        boolean shell = !new File(m_cmd).isFile()
            && m_cmd.chars().anyMatch(c -> SHELL_CHARS.indexOf(c) >= 0);
        StringBuilder line = new StringBuilder(m_cmd);
        argv.add(m_cmd);
        if (m_args != null)
            for (String a : m_args)
                if (shell && a != null && a.length() > 0)
                    line.append(" '").append(a.replace("'", "'\\''")).append('\'');
                else if (!shell && a != null)
                    argv.add(a);
        return shell ? new String[] { "/bin/sh", "-c", line.toString() } : argv.toArray(new String[0]);
    }

    public boolean getStatus()
    {
        return m_status;
    }

    public CommandResult getCommandResult()
    {
        return commandResult;
    }

    public String getNode()
    {
        return m_node;
    }
}
