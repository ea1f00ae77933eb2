package oracle.ops.verification.framework.storage;

/*
* Shared verification strategy for Veritas disk groups.
*/

class sVXDGSharedVerifyStrategy extends SharedVerifyStrategy
    implements StorageConstants{

    /**
     * Type 3, the Veritas disk group type in sStorageUtil.
     */
    int m_type = TYPE_VXDG;
}
