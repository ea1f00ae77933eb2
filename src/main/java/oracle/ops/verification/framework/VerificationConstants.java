package oracle.ops.verification.framework;

/**
 *  This class serves as a container for all constant definitions
 *  which are used by this verification framework.
 */
public interface VerificationConstants
{
	/**
	 * Platform line separator, read once when the interface is loaded.
	 */
	final static String LSEP = System.getProperty("line.separator") ;

	/**
	 * Same value as FILE_SEPARATOR below; both are kept for callers.
	 */
	final static String FSEP = System.getProperty("file.separator") ;

	/* ----- Node Verifiable Entities for Components ----- */

	/* secure shell connectivity */
	final static String COMP_NODE_CONNECTIVITY = "nodecon";

  /**
   * Component and stage IDs are matched against the command-line values, and a component and a
   * stage may share an ID such as "cfs".
   */
  final static String COMP_NODE_REACHABILITY = "nodereach" ;
	/* disk space availability */
	final static String COMP_SPACE_AVAILABILITY = "space";
	/* shared disk access */
	final static String COMP_SHARED_STORAGE_ACCESS = "ssa";
	/* System requirement check */
	final static String COMP_SYSTEM_REQUIREMENTS = "sys";
	/* Administrative privileges */
	final static String COMP_ADMIN_PRIVILEGES = "admprv";

  /* Integrity of Cluster File System */
  final static String COMP_CFS_INTEGRITY = "cfs";

  /* Integrity of Clustermanager */
	final static String COMP_CLUSTER_MGR_INTEGRITY = "clumgr";

  /* Integrity of the cluster */
  final static String COMP_CLUSTER_INTEGRITY = "clu";

  /* Consistenct of OCR */
  final static String COMP_OCR_INTEGRITY = "ocr";

  /* Integrity of CRS */
  final static String COMP_CRS_INTEGRITY = "crs";

  /* Compatibility with peer node */
  final static String COMP_PEER_COMPATIBILITY = "peer";

  /* Node Applications  */
  final static String COMP_NODEAPP_EXISTENCE = "nodeapp";

	/* ---------- StageIDs ------------  */

	/* Scalability - Additional Hardware Setup */
	final static String STAGE_HW_OS_SETUP = "hwos";
	/* Scalability - Additional Cluster File System */
	final static String STAGE_CFS_SETUP = "cfs";
	/* Scalability - Additional Vendor Cluster Manager  */
	final static String STAGE_VENDOR_CM_SETUP = "vndrcm";
	/* Scalability - Additional  Cluster Services*/
	final static String STAGE_CLUSTER_SVC_SETUP = "crsinst";
	/* Scalability - Additional RDBMS Install  */
	final static String STAGE_RDBMS_INSTALL = "dbinst";
	/* Scalability - Additional RDBMS Configuration */
	final static String STAGE_DB_CONFIG = "dbcfg";
	/* Scalability - Addition to existing inst. - Node  */
	final static String STAGE_NODE_ADDITION = "nodeadd";
	/* Scalability - Addition to existing inst. - Disk */
	final static String STAGE_STORAGE_ADDITION = "storadd";

  /* Scalability - Modification to Networking  */
  final static String STAGE_NETWORK_MODIFICATION = "netmod";



	/**
	 * Stage check modes passed to ClusterVerifier.verifyStage; the driver uses POST_STAGE_CHECK
	 * unless pre is requested.
	 */
	final static int PRE_STAGE_CHECK = 1;

	final static int POST_STAGE_CHECK = 2;

	/**
	 * Group kinds; ANY_GROUP is a distinct value, not a bit combination of the other two.
	 */
	final static int PRIMARY_GROUP = 1;

	final static int SECONDARY_GROUP = 2;

  final static int ANY_GROUP = 3;

  final static String USER_EQUIV = "user_equiv";

  final static String CFS_INSTALL = "cfs_inst";

  final static String RDBMS_INSTALL = "db_inst";

  final static String CRS_INSTALL = "crs_inst";

  final static String DB_CONFIG = "db_config";

  /**
   * Paired start and end tags that mark sections in command output; each start has a matching end.
   */
  final static String TAG_ERES_START = "<CV_ERES>";

  final static String TAG_ERES_END = "</CV_ERES>";

  final static String TAG_VRES_START = "<CV_VRES>";

  final static String TAG_VRES_END = "</CV_VRES>";

  final static String TAG_VAL_START = "<CV_VAL>";

  final static String TAG_VAL_END = "</CV_VAL>";

  final static String TAG_ERR_START = "<CV_ERR>";

  final static String TAG_ERR_END = "</CV_ERR>";

  final static String TAG_LOG_START = "<CV_LOG>";

  final static String TAG_LOG_END = "</CV_LOG>";

  final static String TAG_PTXT_START = "<CV_PTXT>";

  final static String TAG_PTXT_END = "</CV_PTXT>";

  final static String TAG_TRC_START = "<CV_TRC>";

  final static String TAG_TRC_END = "</CV_TRC>";

  final static String DAEMON_CRSD = "crsd";

  final static String DAEMON_CSSD = "ocssd";

  final static String DAEMON_EVMD = "evmd";

  final static String DAEMON_ONSD = "onsd";

  final static String PROD_CRS = "crs";

  final static String PROD_DATABASE = "database";


  /**
   * CUR_RELEASE points at one of these release strings rather than holding its own literal.
   */
  final static String REL_10GR1 = "10gR1";

  final static String REL_10GR2 = "10gR2";

  final static String CUR_RELEASE = REL_10GR2;

  /**
   * Result status codes; the commands use 1 for success, 2 for partial success and 3 for failure.
   */
  final static int SUC = 1;

  final static int PART_SUC = 2;

  final static int FAIL = 3;

  final static int PART_FAIL = 4;

  final static int UNDEFINED = 5;

  /**
   * Counts of nodes a check succeeded on, all, some or none.
   */
  final static int RUN_ON_ALL = 1;

  final static int RUN_ON_SOME = 2;

  final static int RUN_ON_NONE = 3;

  final static String NODEAPP_TXT_VIP = "VIP";

  final static String NODEAPP_TXT_GSD = "GSD";

  final static String NODEAPP_TXT_ONS = "ONS";

  final static String CVF_VERSION = "1";

  final static String FILE_SEPARATOR = System.getProperty("file.separator") ;
}
