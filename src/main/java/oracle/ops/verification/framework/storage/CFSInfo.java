package oracle.ops.verification.framework.storage;

/*
* Class for encapsulating storage information specific to clustered file systems (CFS)
*/
public class CFSInfo extends StorageInfo
  implements StorageConstants
{
    private String m_uid;
    private String m_device;

    public CFSInfo(String node, String mountPoint, String device, String uid) {
        // 8 is the storage type code for CFS; the uid serves as the sharing signature.
        super(mountPoint, node, TYPE_CFS);
        m_device = device;
        m_uid = uid;
    }

    /**
     * Entries with equal uid are grouped as the same shared storage by SharedStrategy.
     */
    public String getSignature() {
        return m_uid;
    }
}
