package oracle.ops.verification.util;

/**
 * Cause of a StorageException when a node lacks a required executable.
 */
public class ExecutableNotFoundException extends Exception
{
    public ExecutableNotFoundException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
