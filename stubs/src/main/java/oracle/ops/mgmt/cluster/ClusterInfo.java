/*
 * Reads cluster membership by running olsnodes, olsnodes -l and crsctl from <home>/bin, taking the
 * first word of each non-blank line or the text inside the last brackets. A 9.2 version skips the
 * home check, and every query then throws ClusterInfoException.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.nativesystem.RuntimeExec;

/**
 * Stand-in for the outside library's ClusterInfo: cluster membership read by running the
 * programs of a CRS home (<home>/bin/olsnodes, olsnodes -l, crsctl query crs activeversion).
 * The 9.2 form asks the vendor clusterware (lsnodes), which this machine does not have.
 */
public class ClusterInfo
{
    private final String m_home;
    private final boolean m_vendor;

    public ClusterInfo(String crsHome) throws ClusterInfoException
    {
        this(crsHome, new Version());
    }

    public ClusterInfo(String home, Version version) throws ClusterInfoException
    {
        m_home = home;
        m_vendor = version.m_version.startsWith("9.2");
        if (!m_vendor && (home == null || !new File(home).isDirectory()))
            throw new NoSuchCRSHomeException("CRS home \"" + home + "\" does not exist");
    }

    public String[] getNodeNames() throws ClusterInfoException
    {
        List<String> nodes = new ArrayList<>();
        for (String line : run("olsnodes"))
            if (line.trim().length() > 0)
                nodes.add(line.trim().split("\\s+")[0]);
        return nodes.toArray(new String[0]);
    }

    public String getLocalNodeName() throws ClusterInfoException
    {
        for (String line : run("olsnodes", "-l"))
            if (line.trim().length() > 0)
                return line.trim().split("\\s+")[0];
        throw new ClusterInfoException("olsnodes -l gave no local node name");
    }

    /** The content of the last [...] in the output, e.g. 10.2.0.1.0. */
    public String getCRSActiveVersionString() throws ClusterInfoException
    {
        String out = String.join("\n", run("crsctl", "query", "crs", "activeversion"));
        int end = out.lastIndexOf(']');
        int start = out.lastIndexOf('[', end);
        if (start < 0 || end < 0)
            throw new ClusterInfoException("crsctl gave no active version: " + out);
        return out.substring(start + 1, end);
    }

    private String[] run(String prog, String... args) throws ClusterInfoException
    {
        if (m_vendor)
            throw new ClusterInfoException("No vendor clusterware (lsnodes) on this machine");
        File exe = new File(new File(m_home, "bin"), prog);
        if (!exe.isFile() || !exe.canExecute())
            throw new NoSuchExecutableException(exe + " is missing");
        String[] cmd = new String[args.length + 1];
        cmd[0] = exe.getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        RuntimeExec r = new RuntimeExec(cmd, null, null);
        if (r.runCommand() != 0)
            throw new ClusterInfoException(String.join(" ", cmd) + " failed: "
                                           + String.join(" ", r.getError()));
        return r.getOutput();
    }
}
