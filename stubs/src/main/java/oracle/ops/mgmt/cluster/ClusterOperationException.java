/*
 * Keeps each node's status and exception in arrays parallel to the node names; an absent node
 * throws NoSuchNodeException.
 */
package oracle.ops.mgmt.cluster;

import java.util.Arrays;

/**
 * Stand-in for the outside library's ClusterOperationException: the outcome of a cluster
 * operation per node. Status 0 = success, 1 = failure, 2 = exception (see getException).
 */
public class ClusterOperationException extends Exception
{
    private final String[] m_nodes;
    private final int[] m_status;
    private final Exception[] m_exceptions;

    public ClusterOperationException(String msg, String[] nodes, int[] status,
                                     Exception[] exceptions)
    {
        super(msg);
        m_nodes = nodes;
        m_status = status;
        m_exceptions = exceptions;
    }

    public int getStatus(String node) throws NoSuchNodeException
    {
        return m_status[indexOf(node)];
    }

    public Exception getException(String node) throws NoSuchNodeException
    {
        return m_exceptions[indexOf(node)];
    }

    private int indexOf(String node) throws NoSuchNodeException
    {
        int i = Arrays.asList(m_nodes).indexOf(node);
        if (i < 0)
            throw new NoSuchNodeException("Node \"" + node + "\" was not part of the operation");
        return i;
    }
}
