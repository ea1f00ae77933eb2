package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/**
 * SharedVerifyStrategy for the GPFS storage type.  verifies whether GPFS
 * resource is shared across nodes
 */
public class sGPFSSharedVerifyStrategy extends SharedVerifyStrategy
                                       implements StorageConstants
{
   /**
    * This is the storage type used when a StorageInfo is built from a path alone.
    */
   int m_type = TYPE_GPFS;

/**
 * Determines whether the GPFS resource described by the passed storage
 * information object is shared by the given nodes.
 * 
 * @param stInfo  StorageInfo object of the resource
 * @param nodeList  the nodes to check
 * @return  true if the resource is shared
 */


   public boolean isShared(StorageInfo stInfo, String[] nodeList)
           throws StorageException, MultiNodeException
   {

      // nothing special for GPFS
      Trace.out ("sGPFSSharedVerifyStrategy : isShared : ");

      // Sharing for GPFS is decided entirely by the base class.
      return super.isShared(stInfo, nodeList);
   }


   public boolean isShared(String path, String[] nodeList)
           throws StorageException, MultiNodeException
   {
      Trace.out ("sGPFSSharedVerifyStrategy : isShared : " + path);
      // The (String) cast picks the StorageInfo constructor whose node parameter is a String. The
      // node is left null and the name is always "GPFS".
      StorageInfo stInfo = new StorageInfo("GPFS", (String)null, path, m_type);
      return isShared(stInfo, nodeList);
   }


}
