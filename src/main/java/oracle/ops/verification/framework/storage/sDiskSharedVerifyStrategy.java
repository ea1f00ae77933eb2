package oracle.ops.verification.framework.storage;

/*
* Shared verification strategy for disks.
*/

class sDiskSharedVerifyStrategy extends SharedVerifyStrategy
    implements StorageConstants{

    /**
     * Type 1, the disk type in sStorageUtil.
     */
    int m_type = 1;
}
