/*
 * Splits storage entries into SharedStorageSets by signature, adding each new set to superSet in
 * the order of its first appearance. Entries with equal signatures land in one set, which takes
 * its type from the first of them.
 */
package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/***
* Class that takes a vector of storageInfo and populates a vector of
* SharedStorageSets, grouping the storage found in stList by signature.
*
*/

public class SharedStrategy
{
    public void findShared(Vector stList, Vector superSet)
        throws StorageException, MultiNodeException
    {
        String key;
        int numSharedSets = 0;
        Hashtable storageTable = new Hashtable();

        StorageInfo stInfo = null;
        Enumeration e = stList.elements();
        while (e.hasMoreElements()) {
            stInfo = (StorageInfo)e.nextElement();
            // Hashtable rejects a null key, so each entry must have a non-null signature.
            key = stInfo.getSignature();
            SharedStorageSet sharedSet = (SharedStorageSet)storageTable.get(key);
            if (null == sharedSet) {
                numSharedSets++;
                sharedSet = new SharedStorageSet(stInfo.getType());
                storageTable.put(key, sharedSet);
                superSet.add(sharedSet);
            }
            sharedSet.add(stInfo);
        }
        // Signatures X, Y, X give two sets, {1st, 3rd} and {2nd}; an empty list adds no set and
        // logs nothing.
        if (null != stInfo)
            Trace.out("NumShared "+sStorageUtil.getTypeStr(stInfo.getType())+" "+numSharedSets);
    }
}
