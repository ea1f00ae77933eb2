package oracle.ops.verification.framework.engine.component;

/**
 * Thrown when a component cannot be initialised.
 */
public class ComponentInitException extends Exception
{
    public ComponentInitException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
