package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's SharedDeviceException: a path is not storage shared by the nodes. */
public class SharedDeviceException extends Exception
{
    public SharedDeviceException(String msg)
    {
        super(msg);
    }
}
