package oracle.ops.verification.framework.network;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * The network interfaces of one node.
 */
public class NodeInfo
{
    private String m_name;
    private Vector m_interfaces = new Vector();

    public NodeInfo(String nodeName)
    {
        m_name = nodeName;
    }

    public String getName()
    {
        return m_name;
    }

    public void addInterface(InterfaceInfo inf)
    {
        m_interfaces.add(inf);
    }

    /** All interfaces (InterfaceInfo) in the order they were added. */
    public Vector getInterfaceList()
    {
        // The live Vector, not a copy; callers can change this node's list through it.
        return m_interfaces;
    }

    /**
     * The interfaces named ifName, aliases included (ifName "eth0" matches "eth0" and "eth0:1");
     * empty when there is none.
     */
    public Collection getInterfacesByName(String ifName)
    {
        Vector found = new Vector();
        for (Iterator it = m_interfaces.iterator(); it.hasNext();)
        {
            InterfaceInfo inf = (InterfaceInfo) it.next();
            String name = inf.getName();
            // Only the part before the first colon is compared, exactly and case-sensitively:
            // "eth0:1:2" matches "eth0", but ifName "eth0:1" never matches anything.
            int colon = name.indexOf(':');
            if ((colon < 0 ? name : name.substring(0, colon)).equals(ifName))
                found.add(inf);
        }
        return found;
    }
}
