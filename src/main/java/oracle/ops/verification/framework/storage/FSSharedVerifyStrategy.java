/*
 * Decides whether a file-system path is shared by a set of nodes by calling Cluster.isSharedPath,
 * with the local host as the calling node.
 */
package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;

/***
* A subclass of SharedVerifyStrategy which handles the shared case for file systems
* Note this strategy does not have a fallback for failure.
*
*/
public class FSSharedVerifyStrategy extends SharedVerifyStrategy
  implements StorageConstants
{
    int m_type = TYPE_FILESYSTEM;

    public boolean isShared(StorageInfo stInfo, String nodeList[])
        throws StorageException
    {
        boolean retVal = false;
        String path = stInfo.getName();
        String localNode = sStorageUtil.getLocalHost();
        Trace.out("Check isShared LocalNode: "+localNode+" | path:"+path);
        try {
            // A one-node list is passed on as that node twice, so {"a"} becomes {"a","a"}.
            if (nodeList.length == 1) {
                String tempNodeList[] = { nodeList[0], nodeList[0] };
                nodeList = tempNodeList;
            }
            retVal = Cluster.isSharedPath(path,nodeList,localNode);
            Trace.out("Cluster isSharedPath returned "+retVal);
        } catch (SharedDeviceException sde) {
            Trace.out("SharedDeviceException: "+sde.getMessage());
            retVal = false;
        } catch (InvalidNodeListException ine) {
            Trace.out("InvalidNodeListException: "+ine.getMessage());
            throw new StorageException(ine);
        }
        return retVal;
    }
}
