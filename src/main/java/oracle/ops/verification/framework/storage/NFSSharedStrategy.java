package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/***
* Supplies a findShared implementation that first filters the list of StorageInfos
* by required mount options, then uses its superclass to determine which mount
* points are shared
*
*/

public class NFSSharedStrategy extends SharedStrategy
{
    /**
     * Every one of these options must appear in a mount's options for it to be considered when
     * finding shared NFS storage.
     */
    static final String NFSMountOpts = "rw,bg,vers=3,proto=tcp,noac,forcedirectio,"+
          "hard,nointr,timeo=600,rsize=32768,suid";

    public void findShared(Vector stList, Vector superSet)
        throws StorageException, MultiNodeException
    {
        Vector okPaths = new Vector();
        String reqFlags[] = NFSMountOpts.split(",");
        
        Iterator iter = stList.iterator();
        while (iter.hasNext()) {
           // stList must hold only NFSInfo; any other element causes a ClassCastException.
           NFSInfo nfsInfo =(NFSInfo)iter.next();
           String mountOpts = nfsInfo.getMountOpts();
           boolean isOk = true;
           // This is a substring test, so "vers=3" also matches inside a longer option and order
           // does not matter.
           for (int cnt=0; cnt < reqFlags.length; cnt++) 
               if (mountOpts.indexOf(reqFlags[cnt]) < 0)
                   isOk = false;
           if (isOk)
               okPaths.add(nfsInfo);
           else 
               Trace.out("This NFSInfo didn't qualify "+nfsInfo);
        }
        // Only mounts with all required options reach signature grouping; rejected ones form no
        // shared set.
        super.findShared(okPaths,superSet);
    }
}
