package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's InvalidNodeListException: the node list names a node that cannot be reached. */
public class InvalidNodeListException extends Exception
{
    public InvalidNodeListException(String msg)
    {
        super(msg);
    }
}
