package oracle.ops.verification.framework.engine.stage;

/**
 * Thrown for an unknown stage.
 */
public class InvalidStageException extends Exception
{
    public InvalidStageException(String msg)
    {
        // The message reaches getMessage() unchanged through Exception.
        super(msg);
    }
}
