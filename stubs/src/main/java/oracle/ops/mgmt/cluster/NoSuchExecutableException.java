package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's NoSuchExecutableException: a clusterware program is missing from the home. */
public class NoSuchExecutableException extends ClusterInfoException
{
    public NoSuchExecutableException(String msg)
    {
        super(msg);
    }
}
