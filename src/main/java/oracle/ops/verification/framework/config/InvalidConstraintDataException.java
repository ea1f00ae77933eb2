package oracle.ops.verification.framework.config;

/**
 * Thrown when constraint data is missing or invalid.
 */
public class InvalidConstraintDataException extends Exception
{
    public InvalidConstraintDataException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
