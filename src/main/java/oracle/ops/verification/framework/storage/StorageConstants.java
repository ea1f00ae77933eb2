/*
 * Shared integer and string constants for storage verification: numeric storage type codes, type
 * name strings, tag names, verification result codes and filesystem type codes. StorageInfo
 * implements this interface, so it and its subclasses use these names unqualified.
 */
package oracle.ops.verification.framework.storage;

public interface StorageConstants
{
  /**
   * TYPE_UNKNOWN (-1) is distinct from TYPE_NO_TYPE (0); StorageInfo constructors that take no
   * type use TYPE_NO_TYPE, which is also the int default its no-argument constructor leaves.
   */
  public static final int TYPE_UNKNOWN  = -1;
  public static final int TYPE_NO_TYPE  =  0;
  public static final int TYPE_DISK     =  1;
  public static final int TYPE_NFS      =  2;
  public static final int TYPE_VXDG     =  3;
  public static final int TYPE_VXVOLUME =  4;
  public static final int TYPE_FILESYSTEM = 5;
  public static final int TYPE_PARTITION = 6;
  public static final int TYPE_OCFS      = 7;
  public static final int TYPE_CFS      = 8;
  /**
   * GPFS shares code 8 with CFS, so a type comparison cannot tell them apart and a switch can hold
   * only one case for that value.
   */
  public static final int TYPE_GPFS     = TYPE_CFS;
  public static final int TYPE_LVMDG    = 9;
  public static final int TYPE_LVMLV    = 10;

  /**
   * Same text as TAG_STTYPE below, so either constant matches the same key.
   */
  public static final String STTYPE     = "STTYPE";
  public static final String REALPATH   = "REALPATH";
  public static final String PREFNAME   = "PREFNAME";

  /*--------------- type strings ------------------*/
  public static final String TYPESTR_FS       = "FS";
  public static final String TYPESTR_DISK     = "DISK";
  public static final String TYPESTR_VXVOLUME = "VXVOLUME";
  public static final String TYPESTR_NFS      = "NFS";
  /**
   * NFS3 is its own type string, separate from NFS, although there is only one TYPE_NFS code.
   */
  public static final String TYPESTR_NFS3     = "NFS3";
  public static final String TYPESTR_OCFS     = "OCFS";
  public static final String TYPESTR_GPFS     = "GPFS";
  public static final String TYPESTR_IBMDG    = "IBMDG";
  public static final String TYPESTR_IBMLV    = "IBMLV";
  public static final String TYPESTR_HPXDG    = "HPXDG";
  public static final String TYPESTR_HPXLV    = "HPXLV";
  public static final String TYPESTR_SCSI     = "SCSI";

  // type helper tags
  public static final String TAG_NUMDISKS     = "NUMDISKS";
  public static final String TAG_DISKNUM      = "DISKNUMBER";
  public static final String TAG_BADDISK      = "BADDISK";
  public static final String TAG_DISKSIGNATURE= "DRIVESIGNATURE";
  public static final String TAG_DISKSIZE     = "DISKSIZE";
  public static final String TAG_NUMPARTS     = "NUMPARTS";
  public static final String TAG_VOLBEGIN     = "VOLUMEBEGIN";
  public static final String TAG_PARTNUM      = "PARTITIONNUMBER";
  public static final String TAG_FILESYSTEM   = "FILESYSTEM";
  /**
   * The tag text is SIZE, not VOLSIZE; matching goes by the value, not the constant's name.
   */
  public static final String TAG_VOLSIZE      = "SIZE";
  public static final String TAG_FREESPACE    = "FREESPACE";
  public static final String TAG_VOLEND       = "VOLUMEEND";
  public static final String TAG_DISKEND      = "DISKEND"; 
  public static final String TAG_DISKBEGIN    = "DISKBEGIN";
  public static final String TAG_BEGINSTTYPE  = "BEGINSTTYPE";
  public static final String TAG_ENDSTTYPE    = "ENDSTTYPE";
  public static final String TAG_STTYPE       = "STTYPE";
  public static final String TAG_DISKNOTFOUND = "DISKNOTFOUND";
  public static final String TAG_NUM_VLR      = "NUMVLR";
  public static final String TAG_VLR          = "VLR";
  public static final String TAG_VLRBEGIN     = "VLRBEGIN";
  public static final String TAG_VLREND       = "VLREND";
  public static final String TAG_FSTYPE       = "FSTYPE";

  /**
   * These lowercase, underscored tags differ from the uppercase ones above, so under String.equals
   * the two sets never match each other.
   */
  public static final String TAG_DISK         = "disk";
  public static final String TAG_NAME         = "disk_name";
  public static final String TAG_SIGNATURE    = "disk_signature";
  public static final String TAG_DISKSTATE    = "disk_state";
  public static final String TAG_MOUNT        = "mount";
  public static final String TAG_MNTDIR       = "mnt_dir";
  public static final String TAG_MNTDEV       = "mnt_dev";
  public static final String TAG_MNTOPTS      = "mnt_opts";
  public static final String TAG_MNTFSTYPE    = "mnt_fstype";
  public static final String TAG_MNTHOST      = "mnt_shost";
  
  public static final String TAG_NUMOCFS      = "numocfs";
  public static final String TAG_OCFSDATA     = "ocfsdata";
  public static final String TAG_OCFSGUID     = "ocfs_guid";

  public static final String TAG_CFSCNT       = "cfs_cnt";
  public static final String TAG_CFSDATA      = "cfs_data";
  public static final String TAG_CFSUID      = "cfs_uid";

  /**
   * Two disk state values, 0 and 1; no other state value has a constant here.
   */
  public static final int VAL_DISKSTATEOK     = 0;
  public static final int VAL_UNSURESIG       = 1;

  public static final String ORACFS             = "OraCFS";
  public static final String VAL_RAW            = "RAW";
  public static final String UNKNOWN_DRIVE      = "UKNOWN DRIVE";

  /**
   * Verification codes fall in two ranges, small numbers and the 10010 to 11011 band, and are not
   * contiguous.
   */
  public static final int VFYCODE_OCFS_NEEDS_UPGRADE = 12;
  public static final int VFYCODE_NON_SHARED_FS = 18;
  public static final int VFYCODE_DISK_EXE_NOT_FOUND = 10010;
  public static final int VFYCODE_DEV_NOT_FOUND = 10011;
  public static final int VFYCODE_DISK_EXEC_ACCESS = 10013;
  public static final int VFYCODE_NOT_FS = 19;
  public static final int VFYCODE_NOT_FSPATH = 11011;

  /**
   * Filesystem codes are numbered apart from the TYPE_ codes: FSTYPE_NFS and TYPE_NFS are both 2,
   * but FSTYPE_OCFS is 3 while TYPE_OCFS is 7, so the two sets cannot be mixed.
   */
  public static final int FSTYPE_NFS       = 2;
  public static final int FSTYPE_OCFS      = 3;
  public static final int FSTYPE_PROC      = 4;
  public static final int FSTYPE_FS        = 5;
  public static final int FSTYPE_NTFS      = 6;
  /**
   * Holds the name of a configuration variable, not its value.
   */
  public static final String RAW_CONFIG_VAR = "CV_RAW_CHECK_ENABLED";
}
