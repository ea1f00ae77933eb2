package oracle.ops.verification.framework.storage;

/**
 * Thrown when the cluster file system on a node is too old for shared storage discovery.
 */
public class LowCFSVersionException extends StorageException
{
    public LowCFSVersionException()
    {
        // Takes no arguments: always the MSGID_OCFS_NEEDS_UPGRADE message, with no node.
        super(MSGID_OCFS_NEEDS_UPGRADE);
    }
}
