package oracle.ops.verification.framework.storage;

/**
 * Thrown when a path is not on the expected file system.
 */
public class NotFileSystemException extends StorageException
{
    public NotFileSystemException(String msgId, String node, Object[] args)
    {
        // Passes message id, node and message arguments to StorageException unchanged.
        super(msgId, node, args);
    }
}
