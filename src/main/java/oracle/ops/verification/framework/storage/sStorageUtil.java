/*
 * Static helpers used by the storage classes. They map type constants to display strings and parse
 * type names from input into constants. They also list the types that discovery covers and cache
 * the local host name that the disk group lookups run on.
 */
package oracle.ops.verification.framework.storage;

import java.net.UnknownHostException;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Package level access class for utility methods.
 */
public class sStorageUtil implements StorageConstants{

    /**
     * Filled by the first successful getLocalHost call and reused afterwards.
     */
    private static String m_localHost = null;

    /**
     * Each of these four types has a case in sStrategyProvider.getSharedStrategy.
     */
    private static final int[] m_ValidDiscoveryTypes =
    { TYPE_NFS, TYPE_GPFS, TYPE_DISK, TYPE_LVMDG };

    private static final int[] m_ShareCheckTypes =
    { TYPE_FILESYSTEM, TYPE_DISK };

    public boolean isTypeValid(int type){
        // Any positive type is treated as valid.
        return type > 0;
    }

    /**
     * Returns the class's own array rather than a copy, so every caller shares the same entries.
     */
    public static int[] getDiscoveryTypes(){

        return m_ValidDiscoveryTypes;
    }

    /**
     * Display text for traces and error messages; any type without a case, such as TYPE_PARTITION,
     * gives Unknown.
     */
    static public String getTypeStr( int type){
        String str;
        switch( type){
            case TYPE_DISK:
                str = "DISK";
            break;
            case TYPE_NFS:
                str = "NFS";
            break;
            case TYPE_VXDG:
                str = "Vx Disk Group";
            break;
            case TYPE_VXVOLUME:
                str = "Vx Volume";
            break;
            case TYPE_FILESYSTEM:
                str = "File System";
            break;
            case TYPE_GPFS:
                str = "GPFS(mmfs)";
            break;
            case TYPE_LVMDG:
                str = "Native DG";
            break;
            case TYPE_LVMLV:
                str = "Native LV";
            break;
            default:
                str = "Unknown";
            break;
        }
        return str;
    }

    /**
     * Filter unrecognized types here and not in the individual
     * storage classes.
     */ 
    static public int getTypeByStr( String str) throws StorageException
    {
        // Matching is exact and case-sensitive, and several strings can share a type: SCSI and
        // DISK give TYPE_DISK, NFS3 and NFS give TYPE_NFS, and IBMDG gives TYPE_LVMDG. Any other
        // string, lowercase disk included, throws StorageException, and a null str throws
        // NullPointerException.
        int type = TYPE_UNKNOWN;

        // this would be the same as reverse getTypeStr
        if( str.equals("FS")){
           type = TYPE_FILESYSTEM;
        }else if( str.equals("DISK")){
           type = TYPE_DISK;
        }else if( str.equals("SCSI")){
           type = TYPE_DISK;
        }else if( str.equals("VXVOLUME")){
           type = TYPE_VXVOLUME;
        }else if( str.equals("NFS")){
           type = TYPE_NFS;
        }else if( str.equals("NFS3")){
           type = TYPE_NFS;
        }else if( str.equals("GPFS")){
           type = TYPE_GPFS;
        }else if( str.equals("IBMDG")){
           type = TYPE_LVMDG;
        }else if( str.equals("IBMLV")){
           type = TYPE_LVMLV;
        }else{

            Trace.out("_st_:String "+str+" is not a recognized type.");
            throw new StorageException();
        }

        return type;

    }

    protected static String getLocalHost() throws StorageException {
        // On UnknownHostException the field stays null, so a later call tries again.
        if( null == m_localHost){
            try {
                m_localHost =
                VerificationUtil.getLocalHost();
            } catch( UnknownHostException e){
                throw new StorageException( "7007", e);
            }
        }
        return m_localHost;
    }
}
