package oracle.ops.verification.framework.storage;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/*
* Shared detection strategy for native LVM volume groups.
*/

public class sLvmDGSharedStrategy extends SharedStrategy {

    /*
    * This method finds the disk groups that are shared.
    */
    public void findShared(
    Vector stList,  // Vector<StorageInfo>
    Vector superSet  // Vector<Vector<StorageInfo>>
    ) throws StorageException, MultiNodeException{

        // Returns early without touching superSet when nothing is clustered, so lsvg is never run
        // in that case.
        StorageFilter filter = new StorageFilter();
        Trace.out("I am, here in sLvmDGSharedStrategy \n");

        //Get everything in stList that corresponds to
        //Vendor -ANY- and node -ALL-.
               
        Vector clusterDGs = filter.filterByVendorNodeList( stList);

        if( clusterDGs.size() == 0){
            Trace.out("None of the dgs are clustered.");
            return;
        }

       //Returns the volume groups listed by lsvg on the local node.
        Vector refDGs = sLvmDGInfo.getSharedOnLocal();

        // Only groups whose signature matches a group listed locally are passed to the base class
        // to be grouped into superSet.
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
