package oracle.ops.verification.framework.nativesystem;

/**
 * Supplies the analyzer of helper output for this platform.
 */
public class ExecutionAnalyzerFactory
{
    public static ExecutionAnalyzer getExecutionAnalyzer()
    {
        // Returns a new analyzer on every call; none is cached.
        return new sExecutionAnalyzer();
    }
}
