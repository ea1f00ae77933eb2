package oracle.ops.verification.framework.param;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Platform hook for command line keys that only some platforms support.
 */
public abstract class NativeCLOption
{
    /** Prvp bundle for the command line error messages. */
    protected MessageBundle m_msgBundle = VerificationUtil.getMessageBundle("Prvp");

    /**
     * Each instance loads its own Prvp bundle through the field initialiser.
     */
    public NativeCLOption()
    {
    }

    /** Adds the platform's fixed keys to fixedKeys; returns how many were added. */
    public abstract int addFixedKey(Vector fixedKeys);

    /**
     * Picks up the arguments of a platform key; returns false when key is not one of them.
     */
    abstract boolean parseNativeArguments(ParamManager pmInst, String key, int start, int maxlen)
        throws InvalidCommandlineException;

    /**
     * Usage text for a platform key, or null when there is no specific text (the caller then
     * shows the generic usage). The platform keys' texts are built by CLSyntax itself.
     */
    static String getUsageText(ParamManager pmInst, String key)
    {
        // Static, so subclasses cannot override it; pmInst and key are not read.
        return null;
    }
}
