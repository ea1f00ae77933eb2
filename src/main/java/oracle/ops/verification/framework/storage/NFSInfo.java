/*
 * Holds one NFS mount as seen from one node: mount point, server, exported path and mount options,
 * with an optional server IP. Its signature is the key that groups mounts as the same storage.
 * Once setServerIP has been called, the IP takes the place of the server name in that key.
 */
package oracle.ops.verification.framework.storage;

/*
* Class for encapsulating storage information specific to NFS file systems
*/
public class NFSInfo extends StorageInfo
  implements StorageConstants
{
    private String m_mountPoint;
    private String m_server;
    private String m_pathOnServer;
    private String m_mountOpts;
    /**
     * Stays null until setServerIP is called; it changes getSignature but not toString.
     */
    private String m_serverIP = null;

    public NFSInfo(String node, String mountPoint, String server,
                   String pathOnServer, String mountOpts) {
        super(mountPoint, node, TYPE_NFS);
        m_mountPoint = mountPoint;
        m_server = server;
        m_pathOnServer = pathOnServer;
        m_mountOpts = mountOpts;
    }

    public String getSignature() {
        String signature;
        if (null != m_serverIP) {
            signature = m_serverIP+":"+m_pathOnServer;
        } else {
            signature = m_server+":"+m_pathOnServer;
        }
        return signature;
    }

    /**
     * m_node comes from StorageInfo, and the server shown here is always the name, never the IP.
     */
    public String toString() {
        return m_node+":"+m_mountPoint+" |"+
        " server: "+m_server+":"+m_pathOnServer+"|"+
        " m_mountOpts "+m_mountOpts;
    }

    protected String getMountPoint() {
        return m_mountPoint;
    }

    protected String getServer() {
        return m_server;
    }

    protected String getPathOnServer() {
        return m_pathOnServer;
    }

    protected String getMountOpts() {
        return m_mountOpts;
    }

    protected void setServerIP(String ip) {
        m_serverIP = ip;
    }

    protected String getServerIP() {
        return m_serverIP;
    }
}
