package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's ClusterInfoException: cluster information could not be read. */
public class ClusterInfoException extends Exception
{
    public ClusterInfoException(String msg)
    {
        super(msg);
    }
}
