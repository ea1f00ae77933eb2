/*
 * Holds one OCFS path on a node with its device and GUID. The GUID is the signature, so entries
 * with equal GUIDs fall into one shared set.
 */
package oracle.ops.verification.framework.storage;

/*********
* Subclass to encapsulate OCFS-specific storage info
*
*/
public class OCFSInfo extends StorageInfo
  implements StorageConstants
{
    private String m_guid;
    private String m_device;

    public OCFSInfo(String node, String path, String device, String guid) {
        super(path, node, TYPE_OCFS);
        m_device = device;
        m_guid = guid;
    }

    protected String getDevice() {
        return m_device;
    }

    public String getSignature() {
        return m_guid;
    }
}
