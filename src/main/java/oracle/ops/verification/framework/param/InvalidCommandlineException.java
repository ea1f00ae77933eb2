package oracle.ops.verification.framework.param;

/**
 * Thrown when the command line cannot be parsed; the message is shown to the user.
 */
public class InvalidCommandlineException extends Exception
{
    public InvalidCommandlineException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
