package oracle.ops.verification.framework.network;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Thrown when a network operation fails. The message is the text shown to the user.
 */
public class NetworkException extends Exception
{
    /**
     * Must stay above the message constants: static fields initialise in order, and both read this
     * bundle.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /** Generic message: "Network operation failed." */
    public static final String DEFAULT_MSG = s_msgBundle.getMessage("6004", false);

    /** "Unable to reach any of the nodes." */
    public static final String FAILED_NODE_REACH_ALL = s_msgBundle.getMessage("6006", false);

    public NetworkException(String msg)
    {
        super(msg);
    }

    public NetworkException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * @param msg text that is already final (e.g. taken from the cause) and used as it is
     * @param isText marks msg as final text; every message of this class is text
     */
    public NetworkException(String msg, Throwable cause, boolean isText)
    {
        super(msg, cause);
    }
}
