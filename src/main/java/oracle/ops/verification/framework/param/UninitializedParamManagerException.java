package oracle.ops.verification.framework.param;

/**
 * Thrown when the parameter manager is used before the command line was parsed.
 */
public class UninitializedParamManagerException extends Exception
{
    public UninitializedParamManagerException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
