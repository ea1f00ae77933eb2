/*
 * Refines the base class's shared-disk grouping by removing, from each shared set spanning two or
 * more nodes, every disk whose signature is not certain. Each removed disk yields an
 * UnreliableSignatureException filed under its node in one MultiNodeException, and sets left empty
 * are dropped from the super-set. The exception is thrown only after all sets are scanned, so the
 * caller still receives the cleaned super-set alongside the error.
 */
package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

/**
 *  Utility class to abstract the disk info interpretation
 *  
 * 
 */
public class sDiskSharedStrategy extends SharedStrategy
{

  public sDiskSharedStrategy()
  {
    super();
  }

  public void findShared(Vector stList, Vector superSet)
                  throws StorageException, MultiNodeException
  {

     MultiNodeException mne = null;

     // The base class fills superSet with the shared sets; everything below edits those sets in
     // place.
     super.findShared(stList, superSet);
     // drop disks with an unreliable signature from the shared sets
     // and report them per node
     
     Iterator setIter = superSet.iterator();
     while (setIter.hasNext())
     {
        SharedStorageSet shSet = (SharedStorageSet)setIter.next();

        // ONLY CONSIDER > 1 NODES !!!!
        if (shSet.getNumNodes() >= 2)
        {
           Vector diskList = shSet.getSharedSet();
           Iterator diskIter = diskList.iterator();
           // go through each set looking for an unreliable signature
           while(diskIter.hasNext()) 
           {
             sDisk disk = (sDisk)diskIter.next();
             Trace.out("sh set.size = " + shSet.size());
             Trace.out("disk " + disk + " node " + 
                       disk.getNode() + " sig status " 
                       + disk.isSignatureCertain());
             if (!disk.isSignatureCertain())
             {

               // error report
               shSet.remove(disk);

               StorageException st = new UnreliableSignatureException("7020",
                                                 disk.getNode(),
                                                 new String[]{disk.getName()},
                                                 disk.getName());
               // Created lazily, so no exception is thrown when every disk has a certain
               // signature.
               if (null == mne)
                 mne = new MultiNodeException();

               mne.addThrowable(disk.getNode(), st);

             } 
             Trace.out("sh set.size = " + shSet.size());
           }
           // A set whose disks were all removed is dropped through the iterator so the outer loop
           // can continue.
           if (shSet.size() == 0)
             setIter.remove();
         }
      }
      // Thrown after the loop, so superSet has already been modified for every set.
      if (null != mne)
        throw mne;

  }

}
