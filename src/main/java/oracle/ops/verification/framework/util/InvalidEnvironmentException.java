package oracle.ops.verification.framework.util;

/**
 * Thrown when the execution environment is not usable.
 */
public class InvalidEnvironmentException extends Exception
{
    public InvalidEnvironmentException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
