package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's ClusterException: a cluster command could not be carried out. */
public class ClusterException extends Exception
{
    public ClusterException(String msg)
    {
        super(msg);
    }
}
