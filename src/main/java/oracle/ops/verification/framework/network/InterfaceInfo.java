/*
 * Holds the decoded properties of one network interface on one node: name, IP address, subnet,
 * netmask, address type, and the numeric network type and status. The constructor sets every field
 * and the class offers only getters.
 */
package oracle.ops.verification.framework.network;

/**
 * This class holds information about a single network interface of a node
 */
public class InterfaceInfo implements NetworkConstants
{
    private String m_IPAddress = null;
    private String m_name = null;
    private String m_node = null;
    private String m_subnet = null;
    private String m_netmask = null;
    private String m_type = null;
    /**
     * The defaults 4 and 50 equal the values decodeIfInfo assigns for UNKNOWN network type and
     * UNKNOWN status; the constructor always overwrites them.
     */
    private int m_netType = 4;
    private int m_status = 50;

    protected InterfaceInfo(String name, String IPAddress, String subnet,
                            String netmask, String type, int netType,
                            int status, String node)
    {
        m_name = name;
        m_IPAddress = IPAddress;
        m_subnet = subnet;
        m_netmask = netmask;
        m_type = type;
        m_node = node;
        m_netType = netType;
        m_status = status;
    }

    /**
     * Matching subnet text is not enough: the type, such as IPV4, must match as well. Both fields
     * of this object must be non-null.
     */
    boolean isOnSameSubnet(InterfaceInfo inf)
    {

        return (m_subnet.equals(inf.m_subnet) && m_type.equals(inf.m_type));
    }

    protected int getStatus()
    {
        return m_status;

    }

    public int getNetType()
    {
        return m_netType;
    }

    public String getIP()
    {
        return m_IPAddress;
    }

    public String getName()
    {
        return m_name;
    }

    public String getNode()
    {
        return m_node;
    }

    public String getType()
    {
        return m_type;
    }

    public String getSubnet()
    {
        return m_subnet;
    }

    public String getNetMask()
    {
        return m_netmask;
    }

    public String toString()
    {
        // Omits the netmask, type, network type and status.
        return "<" + "name:" + m_name + ", ip:" + m_IPAddress + ", node:" +
        m_node + " ,subnet:" + m_subnet + ">";
    }
}
