package oracle.ops.verification.framework.storage;

/*
* Shared verification strategy for disks: the inherited isShared asks every node for the disk at
* the path and groups the answers by signature with sDiskSharedStrategy, which also drops disks
* whose signature is uncertain.
*/

class sDiskSharedVerifyStrategy extends SharedVerifyStrategy
    implements StorageConstants{

    /**
     * Type 1, the disk type in sStorageUtil.
     */
    int m_type = TYPE_DISK;
}
