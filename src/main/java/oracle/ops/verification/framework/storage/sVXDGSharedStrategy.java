package oracle.ops.verification.framework.storage;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/*
* Shared detection strategy for Veritas disk groups.
*/

public class sVXDGSharedStrategy extends SharedStrategy {
    public void findShared(
    Vector stList,  // Vector<StorageInfo>
    Vector superSet  // Vector<Vector<StorageInfo>>
    ) throws StorageException, MultiNodeException{

        StorageFilter filter = new StorageFilter();

        //Get everything in stList that corresponds to
        //Vendor -ANY- and node -ALL-.
               
        Vector clusterDGs = filter.filterByVendorNodeList( stList);

        // Returns early without touching superSet when nothing is clustered, so vxdg is never run
        // in that case.
        if( clusterDGs.size() == 0){
            Trace.out("None of the dgs are clustered.");
            return;
        }

       //Returns the all the shared dgs from current vxdg. 
        Vector refDGs = sVXDGInfo.getSharedOnLocal();

        // Only groups whose id matches a shared, enabled group listed locally are passed to the
        // base class to be grouped into superSet.
        if( refDGs.size() != 0){

        Vector sharedDGs = filter.filterBySignature( clusterDGs,refDGs);
        Trace.out("_st_: Num sharedDGs after filter "+sharedDGs.size());

        if ( sharedDGs.size() >0 ){
            super.findShared( sharedDGs, superSet);
        }

        }else{
            Trace.out("_st_:No local shared dgs found.");
        }

        return;
    }
}
