package oracle.ops.verification.framework.config;

/**
 * Thrown for an unknown data segment or one that cannot be loaded.
 */
public class InvalidDataSegmentException extends Exception
{
    public InvalidDataSegmentException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
