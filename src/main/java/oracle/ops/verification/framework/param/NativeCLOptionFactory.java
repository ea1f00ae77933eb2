package oracle.ops.verification.framework.param;

/**
 * Supplies the command line option hook for this platform.
 */
class NativeCLOptionFactory
{
    static NativeCLOption getNativeCLOption()
    {
        // Returns a new option hook on every call; none is cached.
        return new sNativeCLOption();
    }
}
