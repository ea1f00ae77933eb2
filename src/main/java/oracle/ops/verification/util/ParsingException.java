package oracle.ops.verification.util;

/**
 * Thrown when a text (usually helper output) does not have the expected format.
 */
public class ParsingException extends Exception
{
    public ParsingException(String msg)
    {
        super(msg);
    }

    public ParsingException(Throwable cause)
    {
        // With only a cause, the message becomes the cause's toString(), or null for a null cause.
        super(cause);
    }
}
