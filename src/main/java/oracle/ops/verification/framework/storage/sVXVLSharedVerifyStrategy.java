package oracle.ops.verification.framework.storage;

import oracle.ops.verification.util.MultiNodeException;

/*
* A Veritas volume is treated as shared when its enclosing disk group is shared.
*/
class sVXVLSharedVerifyStrategy extends SharedVerifyStrategy 
    implements StorageConstants{
    /**
     * Type 4, the Veritas volume type in sStorageUtil.
     */
    int m_type = TYPE_VXVOLUME;

    //Find the disk group enclosing the volume and check
    //whether that disk group is shared.
    public boolean isShared(
        StorageInfo stInfo,
        String[] nodeList) throws StorageException, MultiNodeException{

        // Get the disk group 
        sVXDGInfo dg = sVXDGInfo.getDGByVolume(stInfo);

        // Delegates to the disk group check; any failure to resolve the group propagates before
        // that check runs.
        return new sVXDGSharedVerifyStrategy().isShared( dg, nodeList);
    }

}
