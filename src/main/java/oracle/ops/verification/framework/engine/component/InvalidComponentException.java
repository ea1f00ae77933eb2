package oracle.ops.verification.framework.engine.component;

/**
 * Thrown for an unknown component.
 */
public class InvalidComponentException extends Exception
{
    public InvalidComponentException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
