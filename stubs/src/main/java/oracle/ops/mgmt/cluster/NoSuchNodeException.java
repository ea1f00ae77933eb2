package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's NoSuchNodeException: a node is not part of the operation asked about. */
public class NoSuchNodeException extends Exception
{
    public NoSuchNodeException(String msg)
    {
        super(msg);
    }
}
