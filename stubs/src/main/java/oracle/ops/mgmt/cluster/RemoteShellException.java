package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's RemoteShellException: the remote shell program cannot be used. */
public class RemoteShellException extends Exception
{
    public RemoteShellException(String msg)
    {
        super(msg);
    }
}
