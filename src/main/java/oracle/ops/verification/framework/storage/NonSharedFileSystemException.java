package oracle.ops.verification.framework.storage;

/**
 * Thrown when a path is not on a shared file system.
 */
public class NonSharedFileSystemException extends StorageException
{
    public NonSharedFileSystemException(String msgId)
    {
        // msgId is a message id for StorageException, not final text.
        super(msgId);
    }
}
