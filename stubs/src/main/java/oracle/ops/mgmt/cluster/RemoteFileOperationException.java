package oracle.ops.mgmt.cluster;

import java.util.Arrays;

/**
 * Stand-in for the outside library's RemoteFileOperationException: per-node error messages of
 * an operation that failed on some nodes (null for a node without error).
 */
public class RemoteFileOperationException extends Exception
{
    private final String[] m_nodes;
    private final String[] m_errors;

    public RemoteFileOperationException(String msg, String[] nodes, String[] errors)
    {
        super(msg);
        m_nodes = nodes;
        m_errors = errors;
    }

    public String getErrorMessage(String node) throws NoSuchNodeException
    {
        int i = Arrays.asList(m_nodes).indexOf(node);
        if (i < 0)
            throw new NoSuchNodeException("Node \"" + node + "\" was not part of the operation");
        return m_errors[i];
    }
}
