package oracle.ops.verification.framework.config;

/**
 * Thrown when the admin data file holds invalid data.
 */
public class InvalidAdminDataException extends Exception
{
    public InvalidAdminDataException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
