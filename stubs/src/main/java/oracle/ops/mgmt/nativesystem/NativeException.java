package oracle.ops.mgmt.nativesystem;

/** Stand-in for the outside library's NativeException: a query of this machine failed. */
public class NativeException extends Exception
{
    public NativeException(String msg)
    {
        super(msg);
    }
}
