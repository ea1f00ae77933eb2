/*
 * Records which nodes, or node IP addresses, in a connectivity check can reach which others,
 * together with an overall status. The square matrix is sized by the node list, and entry [i][j]
 * is true when entry i reached entry j; the IP and interface lists run parallel to the node list
 * by index. setStatus keeps the first status given unless forced. getMatrixForOutput returns the
 * matrix only once a status other than UNKNOWN or FAILED_PREMATURE has been set, and fills it in
 * through patchMatrix on first use. getMatrixForChange clears the patched flag so that later edits
 * are patched again before the next output.
 */
package oracle.ops.verification.framework.network;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/** 
 *This class has a matrix[][], nodeList and an identifier.
 * matrix[i][j] = true means ith node can connect to jth node
 */
public class ConMatrix
{
    private static MessageBundle s_msgBundle =
        VerificationUtil.getMessageBundle("Prvf");

    public static final int SUCCESSFUL = 1;
    public static final int PARTIALLY_SUCCESSFUL = 2;
    public static final int FAILED = 3;
    public static final int UNKNOWN = 4;
    public static final int FAILED_PREMATURE = 5;

    /**
     * Label printed as the first line of toString.
     */
    private String m_key;
    /**
     * SUCCESSFUL is only the starting value; m_isStatusSet tells whether a caller has actually set
     * a status.
     */
    private int m_status = SUCCESSFUL;
    private boolean m_isStatusSet = false;
    /**
     * Set by patchMatrix and cleared by getMatrixForChange, so the patch runs at most once between
     * changes.
     */
    private boolean m_isPatched = false;


    private String[] m_IPList = null;
    private String[] m_nodeList = null;
    private String[] m_interfaceList = null;
    private boolean[][] m_matrix;

    /**
     * All public constructors end up here; the loop touches nodeList.length rows and columns, so
     * the matrix must be at least that large.
     */
    private ConMatrix(String key, String[] nodeList, String[] IPList,
                      boolean[][] matrix)
    {
        m_key = key;
        m_nodeList = nodeList;
        m_IPList = IPList;
        m_matrix = matrix;
        for (int i = 0; i < nodeList.length; i++)
            for (int j = 0; j < nodeList.length; j++)
                m_matrix[i][j] = false;
    }

    public ConMatrix(String key, String[] nodeList)
    {
        // The IP list stays null here, so getIP returns null and toString prints only the error
        // line until setIPList is called.
        this(key, nodeList, null, new boolean[nodeList.length]
             [nodeList.length]);
        Trace.out("Created ConMatrix for " + m_key + "nlenght" +
                  nodeList.length);
    }

    public ConMatrix(String key, String[] nodeList, String[] IPList)
    {
        this(key, nodeList, IPList, new boolean[nodeList.length]
             [nodeList.length]);
    }

    public ConMatrix(String key, String[] nodeList, String[] IPList,
                     String[] interfaceList)
    {
        this(key, nodeList, IPList);
        m_interfaceList = interfaceList;
    }

    public void setInterfaceList(String[] interfaceList)
    {
        m_interfaceList = interfaceList;
    }

    public String[] getInterfaceList()
    {
        return m_interfaceList;
    }

    public void setInterface(int index, String inf)
    {
        // Needs an interface list already set and an index within its length.
        m_interfaceList[index] = inf;
    }

    public String getInterface(int index)
    {
        return m_interfaceList[index];
    }

    /**
     * Sets the stutus of the connectivity, but doesn't replaces the first state
     */
    public boolean setStatus(int status)
    {
        // Example: on a fresh matrix, setStatus(SUCCESSFUL) returns false because the default is
        // already SUCCESSFUL, yet it still locks the status; a later setStatus(FAILED) is then
        // ignored and also returns false.
        boolean changed = false;
        if (!m_isStatusSet)
        {
            if (m_status != status)
            {
                changed = true;
            }
            m_status = status;
            m_isStatusSet = true;
        }
        return changed;
    }

    /**
     * Sets the status of the connectivity and overwrites any existing status
     */
    public boolean setStatus(int status, boolean force)
    {
        boolean changed = false;
        // With force true the status is replaced even after an earlier call; the return value
        // still reports only whether the value differs.
        if (!m_isStatusSet || force)
        {
            if (m_status != status)
            {
                changed = true;
            }
            m_isStatusSet = true;
            m_status = status;
        }
        return changed;
    }


    public int getStatus()
    {
        return m_status;
    }

    public String printStatus()
    {
        String str = null;
        switch (m_status)
        {
        case SUCCESSFUL:
            str = ReportUtil.SUCCESSFUL;
            break;
        case PARTIALLY_SUCCESSFUL:
            str = ReportUtil.PARTIALLY_SUCCESSFUL;
            break;
        case FAILED:
            str = ReportUtil.FAILED;
            break;
        case UNKNOWN:
            str = ReportUtil.UNKNOWN;
            break;
        // A premature failure prints the same text as an ordinary failure.
        case FAILED_PREMATURE:
            str = ReportUtil.FAILED;
            break;
        default:
            str = "BAD CONMATRIX STATUS";
            break;

        }
        return str;
    }

    public void setKey(String key)
    {
        m_key = key;
    }

    public String getKey()
    {
        return m_key;
    }

    /**
     * Sets the matrix
     */
    public void setMatrix(boolean[][] matrix)
    {
        m_matrix = matrix;
    }

    /**
     * Sets the node list
     */
    protected void setNodeList(String[] nodeList)
    {
        m_nodeList = nodeList;
    }

    protected void setIPList(String[] IPList)
    {
        m_IPList = IPList;
        Trace.out("Created ConMatrix for " + m_key + " nodelenght:" +
                  m_nodeList.length + " IPLenght:" + m_IPList.length);

    }

    /**
     * Returns the node list
     */
    public String[] getNodeList()
    {
        return m_nodeList;
    }

    public String[] getUniqueNodeList()
    {
        // Keeps the first occurrence in order, so {a, b, a} gives {a, b}.
        Vector vNodes = new Vector(m_nodeList.length);
        for (int i = 0; i < m_nodeList.length; i++)
        {
            if (!vNodes.contains(m_nodeList[i]))
                vNodes.addElement(m_nodeList[i]);
        }
        String[] uniqueNodes = new String[vNodes.size()];
        vNodes.copyInto(uniqueNodes);
        return uniqueNodes;
    }

    /**
     *Returns IPList
     */
    public String[] getIPList()
    {
        return m_IPList;
    }

    /**
     * Sets the ith node name
     */
    protected void setNodeName(int index, String name)
    {
        m_nodeList[index] = name;
    }

    /**
     *Sets the ith IP address
     */
    protected void setIP(int index, String address)
    {
        // With no IP list the call is silently ignored, and getIP keeps returning null.
        if (m_IPList != null)
        {
            m_IPList[index] = address;
        }
    }

    /**
     * Returns the ith node name
     */
    public String getNodeName(int index)
    {
        return m_nodeList[index];
    }

    /**
     * Gets the ith IP address
     */
    public String getIP(int index)
    {
        if (m_IPList != null)
        {
            return m_IPList[index];
        }
        return null;
    }

    /**
     * This code is based on an assumption that the first node in the matrix 
     * is really good, and can connect to all the nodes 
     */
    public void patchMatrix()
    {
        // Row 0 is copied into column 0, making node 0's links symmetric; this and the loops below
        // assume a square matrix.
        for (int i = 0; i < m_matrix[0].length; i++)
        {
            m_matrix[i][0] = m_matrix[0][i];
        }

        for (int i = 0; i < m_matrix[0].length; i++)
        {
            for (int j = 0; j < m_matrix[0].length; j++)
            {
                // Any two entries both reached by entry 0 are marked as reaching each other in
                // both directions. With three nodes where [0][1] and [0][2] are true, [1][2] and
                // [2][1] become true even if the test between them failed. An entry that node 0
                // did not reach keeps its own row.
                if (m_matrix[0][i] && m_matrix[0][j])
                {
                    m_matrix[i][j] = m_matrix[j][i] = true;
                }
            }
        }
        m_isPatched = true;
    }

    public boolean[][] getMatrixForOutput()
    {
        // A null return means there is nothing to show: no status set yet, or a status of UNKNOWN
        // or FAILED_PREMATURE.
        if (m_isStatusSet && m_status != FAILED_PREMATURE &&
            m_status != UNKNOWN)
        {
            if (!m_isPatched)
            {
                patchMatrix();
            }
            // The internal array itself is returned, so writes by the caller change this matrix;
            // getMatrixForChange is the accessor that resets patching.
            return m_matrix;
        } else
        {
            Trace.out("isStatusSet" + m_isStatusSet);
            Trace.out("Status " + m_status);
            return null;
        }
    }

    public boolean[][] getMatrixForChange()
    {
        // Callers that write into the returned array rely on this reset so the next
        // getMatrixForOutput patches again.
        m_isPatched = false;
        return m_matrix;
    }

    /**
     * Describes the connectivity between all node pairs
     */
    public String toString()
    {
        // Reads the matrix as it stands, patched or not; each node pair gives at most one line.
        StringBuffer sBuf = new StringBuffer(m_key + ":\n");
        if (m_IPList != null && m_nodeList != null)
        {
            for (int i = 0; i < m_nodeList.length; i++)
            {
                for (int j = 0; j < m_nodeList.length; j++)
                {
                    if (m_IPList[i].equals("127.0.0.1"))
                    {
                        sBuf.append("Can't connect from loop back interface to " +
                                    m_IPList[j] + "\n");
                    } else if (m_matrix[i][j])
                    {
                        if (i != j)
                        {
                            sBuf.append(m_nodeList[i] + ":" + m_IPList[i] +
                                        " ----> " + m_nodeList[j] + ":" +
                                        m_IPList[j] + "\n");
                        }
                    } else
                    {
                        // A false diagonal entry means an address could not be reached from
                        // itself, which is reported as a possibly invalid IP on that node.
                        if (i == j)
                        {
                            sBuf.append("Make sure ip address:" + m_IPList[i] +
                                        " is a valid IP address on node: " +
                                        m_nodeList[i] + "\n");
                        } else
                            sBuf.append(m_nodeList[i] + ":" + m_IPList[i] + " -XX-> " +
                                        m_nodeList[j] + ":" + m_IPList[j] +
                                        "\n");
                    }
                }
            }

        } else
            sBuf.append("\tError\n");
        return sBuf.toString();


    }

}
