package oracle.ops.verification.framework.storage;

import java.net.UnknownHostException;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Package level access class for utility methods.
 */
public class sStorageUtil implements StorageConstants{

    private static String m_localHost = null;

    /**
     * Types checked for sharing in discovery: NFS, GPFS, disk and native volume group.
     */
    private static final int[] m_ValidDiscoveryTypes =
    { 2, 8, 1, 9 };

    private static final int[] m_ShareCheckTypes =
    { 5, 1 };

    public boolean isTypeValid(int type){
        // Any positive type is treated as valid.
        return type > 0;
    }

    public static int[] getDiscoveryTypes(){

        return m_ValidDiscoveryTypes;
    }

    /**
     * Labels used in traces and messages; any code not listed maps to "Unknown" and no exception
     * is thrown.
     */
    static public String getTypeStr( int type){
        String str;
        switch( type){
            case 1:
                str = "DISK";
            break;
            case 2:
                str = "NFS";
            break;
            case 3:
                str = "Vx Disk Group";
            break;
            case 4:
                str = "Vx Volume";
            break;
            case 5:
                str = "File System";
            break;
            case 8:
                str = "GPFS(mmfs)";
            break;
            case 9:
                str = "Native DG";
            break;
            case 10:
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
        // Several input strings share one type: "SCSI" maps to disk and "NFS3" to NFS.
        int type = -1;

        // this would be the same as reverse getTypeStr
        if( str.equals("FS")){
           type = 5;
        }else if( str.equals("DISK")){
           type = 1;
        }else if( str.equals("SCSI")){
           type = 1;
        }else if( str.equals("VXVOLUME")){
           type = 4;
        }else if( str.equals("NFS")){
           type = 2;
        }else if( str.equals("NFS3")){
           type = 2;
        }else if( str.equals("GPFS")){
           type = 8;
        }else if( str.equals("IBMDG")){
           type = 9;
        }else if( str.equals("IBMLV")){
           type = 10;
        }else{

            // Unlike getTypeStr, an unknown string throws here, so bad types are rejected at this
            // point.
            Trace.out("_st_:String "+str+" is not a recognized type.");
            throw new StorageException();
        }

        return type;

    }

    /**
     * Caches the first host name it looks up; a failed lookup leaves the cache null, so the next
     * call tries again.
     */
    protected static String getLocalHost() throws StorageException {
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
