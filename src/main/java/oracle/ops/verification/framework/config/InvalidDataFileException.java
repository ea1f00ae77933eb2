package oracle.ops.verification.framework.config;

/**
 * Thrown (unchecked) when a verification data file cannot be loaded.
 */
public class InvalidDataFileException extends RuntimeException
{
    public InvalidDataFileException(String msg)
    {
        // Unchecked, so callers need not declare it; msg is passed unchanged.
        super(msg);
    }
}
