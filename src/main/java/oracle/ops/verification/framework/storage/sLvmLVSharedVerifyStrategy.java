package oracle.ops.verification.framework.storage;

import oracle.ops.verification.util.MultiNodeException;

/*
* A native LV is treated as shared when its enclosing volume group is shared.
*/
class sLvmLVSharedVerifyStrategy extends SharedVerifyStrategy 
    implements StorageConstants{
    /**
     * Type 10, the native LV type in sStorageUtil.
     */
    int m_type = TYPE_LVMLV;

    //Find the volume group enclosing the volume and check
    //whether that volume group is shared.
    public boolean isShared(
        StorageInfo stInfo,
        String[] nodeList) throws StorageException, MultiNodeException{

        // Get the disk group 
        sLvmDGInfo dg = sLvmDGInfo.getDGByVolume(stInfo);

        // Delegates to the volume group check; any failure to resolve the group propagates before
        // that check runs.
        return new sLvmDGSharedVerifyStrategy().isShared( dg, nodeList);
    }

}
