package oracle.ops.verification.framework.storage;

/**
 * Storage that carries a file system, so it can be filtered by file system name.
 */
interface HasFileSystem
{
    /**
     * The file system name that filtering by file system compares against.
     */
    String getFileSystem();
}
