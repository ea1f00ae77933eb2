package oracle.ops.verification.framework.engine.stage;

/**
 * Thrown when a stage cannot be initialised.
 */
public class StageInitException extends Exception
{
    public StageInitException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
