package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's NoSuchCRSHomeException: the given CRS home directory does not exist. */
public class NoSuchCRSHomeException extends ClusterInfoException
{
    public NoSuchCRSHomeException(String msg)
    {
        super(msg);
    }
}
