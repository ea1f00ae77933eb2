/*
 * Chooses the strategy object for a storage type constant. One factory serves finding shared
 * storage among discovered items, and the other serves verifying whether a given item is shared.
 * Each call returns a new instance, and a type with no case raises StorageException 7014 carrying
 * that type's display string.
 */
package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.trace.Trace;

class sStrategyProvider implements StorageConstants {

      /**
       * Covers disk, NFS, GPFS and LVM volume groups, the same four types that
       * sStorageUtil.getDiscoveryTypes returns; TYPE_VXDG has no case here, so it fails with 7014
       * and the text Vx Disk Group.
       */
      static SharedStrategy getSharedStrategy( int type)
      throws StorageException
      {
          SharedStrategy strategy = null;

          //Switch on types.
          switch( type){
              case TYPE_DISK:
                  strategy = new sDiskSharedStrategy();
              break;
              case TYPE_NFS:
                  strategy = new NFSSharedStrategy();
              break;
              case TYPE_GPFS:
                  strategy = new GPFSSharedStrategy();
              break;
              case TYPE_LVMDG:
                  strategy = new sLvmDGSharedStrategy();
              break;

              default:
                  Trace.out("Can't handle "+sStorageUtil.getTypeStr(type));
                  throw new StorageException("7014",
                  new String[]{sStorageUtil.getTypeStr(type)});
          }

          return strategy;
      }

      static SharedVerifyStrategy getSharedVerifyStrategy( int type)
      throws StorageException
      {
          SharedVerifyStrategy strategy = null;

          //Switch on types.
          switch( type){
              case TYPE_DISK:
                  Trace.out("sDiskSharedVerifyStrategy chosen.");
                  strategy = new sDiskSharedVerifyStrategy();
              break;
              case TYPE_NFS:
                  Trace.out("SharedVerifyStrategy chosen.");
                  // NFS gets the base SharedVerifyStrategy rather than a type-specific subclass.
                  strategy = new SharedVerifyStrategy();
              break;
              case TYPE_GPFS:
                  Trace.out("SharedVerifyStrategy chosen.");
                  strategy = new sGPFSSharedVerifyStrategy();
              break;
              case TYPE_FILESYSTEM:
                  Trace.out("FSSharedVerifyStrategy chosen.");
                  strategy = new FSSharedVerifyStrategy();
              break;
              case TYPE_LVMDG:
                  Trace.out("sLvmDGSharedVerifyStrategy chosen.");
                  strategy = new sLvmDGSharedVerifyStrategy();
              break;
              case TYPE_LVMLV:
                  Trace.out("sLvmLVSharedVerifyStrategy chosen.");
                  // A logical volume is checked by finding its enclosing volume group and
                  // verifying that group.
                  strategy = new sLvmLVSharedVerifyStrategy();
              break;
              // TYPE_VXDG and TYPE_VXVOLUME also end up here; for example, TYPE_VXVOLUME fails
              // with the text Vx Volume.
              default:
                  Trace.out("Can't handle "+sStorageUtil.getTypeStr(type));
                  throw new StorageException("7014",
                  new String[]{sStorageUtil.getTypeStr(type)});
          }

          return strategy;
      }
}
