package oracle.ops.verification.framework.util;

/**
 * Thrown when no node list can be determined.
 */
public class NodelistNotFoundException extends Exception
{
    public NodelistNotFoundException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
