package oracle.ops.verification.framework.network;

import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * Generates network verification commands and decodes the interface
 * information returned by them
 */
abstract class CommandHandler implements NetworkConstants
{

    /**
     * Keys looked up in each interface entry; all seven must yield a value or the entry is
     * rejected.
     */
    private static final String IP_KEY = "IP";
    private static final String MASK_KEY = "MASK";
    private static final String NAME_KEY = "NAME";
    private static final String SUBNET_KEY = "SUBNET";
    private static final String TYPE_KEY = "TYPE";
    private static final String NETTYPE_KEY = "NETTYPE";
    private static final String UPSTATUS_KEY = "UPSATUS";

    private static final String TYPE_IPV4 = "IPV4";

    private static final String TAG_ADOPTER = "ADOPTER";

    private static final String STATUS_STR_UP = "UP";
    private static final String STATUS_STR_DOWN = "DOWN";
    private static final String STATUS_STR_UNKNOWN = "UNKNOWN";

    private static final String NETTYPE_STR_PRIVATE = "PRIVATE";
    private static final String NETTYPE_STR_PUBLIC = "PUBLIC";
    private static final String NETTYPE_STR_UNKNOWN = "UNKNOWN";

    /**
     * Platform subclasses build the command that checks reachability between two hosts.
     */
    protected abstract VerificationCommand genReachCmd(String host1,
                                                       String host2);

    /**
     * Platform subclasses build the command that checks connectivity from srcIP on srcNode to
     * destIP.
     */
    protected abstract VerificationCommand genIPConCmd(String srcNode,
                                                       String srcIP,
                                                       String destIP);

    /**
     * Returns true if the command finished with verification code 0
     */
    protected boolean parseConCmd(VerificationCommand vfyCmd)
    {
        int expectedExitCode = 0;
        boolean succ = true;
        // Only the verification code decides; the output is read just for tracing, so a command
        // with code 0 that printed error text still counts as success.
        if (0 != vfyCmd.getVfyCode())
        {
            succ = false;
            Trace.out("vfyCmd returned: " + vfyCmd.getVfyCode());
            Trace.out("vfyCmd output: " + vfyCmd.getOutput());

        }
        return succ;
    }

    /**
     * generate a command that will give interface info from the node
     */
    protected VerificationCommand genGetIfInfoCmd(String destNode)
    {

        // Only the flag is passed, whereas genGetIfInfoByNameCmd appends the interface name as a
        // second argument; no environment is set in either case.
        String arg[] = { "-getIfInfo" };
        String env[] = null;

        return new VerificationCommand(destNode, arg, env);

    }

    /**
     *generate a getIfInfo command for a single interface
     */
    protected VerificationCommand genGetIfInfoByNameCmd(String destNode,
                                                        String inf)
    {

        String arg[] = { "-getIfInfo", inf };
        String env[] = null;

        return new VerificationCommand(destNode, arg, env);

    }

    /**
     * Decodes a single interface entry of the formatted command output.
     */
    private InterfaceInfo decodeIfInfo(String fmtdStr, String node)
        throws NetworkException
    {
        String ip = null;
        String subnet = null;
        String name = null;
        String netmask = null;
        String type = null;
        String upStatusStr = null;
        String netTypeStr = null;

        // Any exception from the key lookups is wrapped into a NetworkException that keeps it as
        // the cause.
        try
        {
            ip = GenericUtil.getValueByKey(fmtdStr, IP_KEY);
            subnet = GenericUtil.getValueByKey(fmtdStr, SUBNET_KEY);
            netmask = GenericUtil.getValueByKey(fmtdStr, MASK_KEY);
            name = GenericUtil.getValueByKey(fmtdStr, NAME_KEY);
            type = GenericUtil.getValueByKey(fmtdStr, TYPE_KEY);
            upStatusStr = GenericUtil.getValueByKey(fmtdStr, UPSTATUS_KEY);
            netTypeStr = GenericUtil.getValueByKey(fmtdStr, NETTYPE_KEY);

        } catch (Exception e)
        {
            Trace.out("Exception decodingIfInfo " + fmtdStr);
            throw new NetworkException(NetworkException.DEFAULT_MSG, e);
        }

        // A null in any one field rejects the whole entry rather than building a partial
        // InterfaceInfo.
        if (ip == null || subnet == null || name == null || netmask == null ||
            type == null || upStatusStr == null || netTypeStr == null)
        {
            Trace.out("Null Info in  decodingIfInfo " + fmtdStr);
            throw new NetworkException(NetworkException.DEFAULT_MSG);
        }

        int statusValue;
        // Matching ignores case, so "up" or "Up" map to 22 just like "UP"; DOWN gives 8, UNKNOWN
        // gives 50 and any other text throws.
        if (STATUS_STR_UP.equalsIgnoreCase(upStatusStr))
        {
            statusValue = 22;
        } else if (STATUS_STR_DOWN.equalsIgnoreCase(upStatusStr))
        {
            statusValue = 8;
        } else if (STATUS_STR_UNKNOWN.equalsIgnoreCase(upStatusStr))
        {
            statusValue = 50;
        } else
        {
            Trace.out("Status not recognized " + fmtdStr);
            throw new NetworkException(NetworkException.DEFAULT_MSG);
        }

        int netTypeValue;
        // Same scheme for the network type: PUBLIC becomes 2, PRIVATE 1, UNKNOWN 4, and anything
        // else throws.
        if (NETTYPE_STR_PUBLIC.equalsIgnoreCase(netTypeStr))
        {
            netTypeValue = 2;
        } else if (NETTYPE_STR_PRIVATE.equalsIgnoreCase(netTypeStr))
        {
            netTypeValue = 1;
        } else if (NETTYPE_STR_UNKNOWN.equalsIgnoreCase(netTypeStr))
        {
            netTypeValue = 4;

        } else
        {
            Trace.out("NetType not recognized " + fmtdStr);
            throw new NetworkException(NetworkException.DEFAULT_MSG);
        }

        return new InterfaceInfo(name, ip, subnet, netmask, type, netTypeValue,
                                 statusValue, node);
    }

    /**
     * Take interface information out of the output of a command
     */
    NodeInfo decodeIfInfo(VerificationCommand cmd) throws NetworkException
    {
        int index = 0;
        String node = cmd.getNode();
        String output = cmd.getOutput();
        NodeInfo nodeInfo = new NodeInfo(node);
        Vector infStrs = null;
        try
        {
            // Each string in the Vector is the text of one ADOPTER entry, decoded on its own
            // below.
            infStrs = GenericUtil.getAllStrByTags(output, TAG_ADOPTER);
        } catch (ParsingException p)
        {
            Trace.out("Parsing Exception, while parsing: " + output);
            throw new NetworkException(NetworkException.DEFAULT_MSG);
        }

        Iterator strIter = infStrs.iterator();
        while (strIter.hasNext())
        {

            String str = (String)strIter.next();
            // One bad entry throws out of this loop, so the interfaces already decoded for this
            // node are discarded as well.
            InterfaceInfo inf = decodeIfInfo(str, cmd.getNode());
            // Skip loop back and illegal interfaces 0.0.0.0
            if (!inf.getSubnet().equals("127.0.0.0") &&
                !inf.getSubnet().equals("0.0.0.0"))
            {
                // The subnet test is an exact string match; kept interfaces stay in the order they
                // appear in the output.
                nodeInfo.addInterface(inf);
            }

        }
        return nodeInfo;
    }
}
