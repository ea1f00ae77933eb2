package oracle.ops.mgmt.nativesystem;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;

/**
 * Stand-in for the outside library's NativeSystem: platform queries answered from this machine
 * (obtained from SystemFactory.CreateSystem()). It also holds the stand-in's node rule
 * (checkNode): a node is this machine when its name resolves to a loopback or local interface
 * address; no other node can be reached, and nothing is ever sent to one.
 */
public abstract class NativeSystem
{
    private static final ConcurrentHashMap<String, String> s_nodeErrors = new ConcurrentHashMap<>();

    /**
     * The node rule: returns null when the node is this machine, otherwise the message why it
     * cannot be reached.
     */
    public static String checkNode(String node)
    {
        if (node == null || node.trim().length() == 0)
            return "No node name given";
        String err = s_nodeErrors.computeIfAbsent(node, n -> {
            try
            {
                for (InetAddress a : InetAddress.getAllByName(n))
                    if (a.isLoopbackAddress() || NetworkInterface.getByInetAddress(a) != null)
                        return "";
                return "Node \"" + n + "\" is not reachable: it is not this machine";
            }
            catch (IOException e)
            {
                return "Node \"" + n + "\" is not reachable: unknown host";
            }
        });
        return err.isEmpty() ? null : err;
    }

    /** Splits a shell command line into words, honouring single and double quotes. */
    public static String[] getCmdArr(String cmdLine)
    {
        List<String> words = new ArrayList<>();
        StringBuilder cur = null;
        char quote = 0;
        for (char c : cmdLine.toCharArray())
        {
            if (quote != 0 && c != quote)
                cur.append(c);
            else if (quote != 0)
                quote = 0;
            else if (c == '\'' || c == '"')
            {
                quote = c;
                cur = (cur == null) ? new StringBuilder() : cur;
            }
            else if (Character.isWhitespace(c))
            {
                if (cur != null)
                    words.add(cur.toString());
                cur = null;
            }
            else
                cur = ((cur == null) ? new StringBuilder() : cur).append(c);
        }
        if (cur != null)
            words.add(cur.toString());
        return words.toArray(new String[0]);
    }

    public abstract boolean isUnixSystem();

    public abstract String getEffectiveGroup() throws NativeException;

    /** The variable's value, or a failed result when it is not set. */
    public abstract NativeResult getEnvironment(String varName);

    /** The OSDBA group of the home, or null when the home does not exist. */
    public abstract String getOracleGroup(String oracleHome) throws NativeException;

    public abstract String getRDBMSVersion() throws NativeException;

    /** Raw CommandResult text telling whether the user can run commands on the node. */
    public abstract String isNodeAccessible(String node);

    /** The remote shell command line, ending with a separator so a node name can follow. */
    public abstract String getRemoteShellCmd() throws RemoteShellException;

    /** Raw CommandResult text whose first output line is the free space of location in KB. */
    public abstract String getFreeSpace(String node, String location);

    public abstract boolean isLocalOnly(String node, Version version) throws NativeException;

    public abstract void regGetData(String node, String key, String subKey,
                                    RegistryKeyData data, RegistryNativeResult result);
}
