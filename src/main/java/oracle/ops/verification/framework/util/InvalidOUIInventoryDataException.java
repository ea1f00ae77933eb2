package oracle.ops.verification.framework.util;

/**
 * Thrown when the inventory data cannot be read or is invalid.
 */
public class InvalidOUIInventoryDataException extends Exception
{
    public InvalidOUIInventoryDataException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
