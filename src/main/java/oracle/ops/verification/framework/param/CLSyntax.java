/*
 * Builds the localized help text for a command-line verification tool and defines the flag, word
 * and key strings that other code compares against. Public constants name the command words and
 * flags. Composite keys join them with "." to name one stage or component. getUsageText maps such
 * a key to text assembled by one private builder per stage or component. Each builder joins fixed
 * option fragments with message-bundle descriptions, and ParamManager queries (OCFS support, group
 * support, Windows) decide which optional parts appear. Every bundle-backed field is resolved once
 * during class initialization.
 */
package oracle.ops.verification.framework.param;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * All members are static. Several public fields are not final, so any code may reassign them, but
 * values already derived from them at class initialization keep their old text.
 */
public final class CLSyntax{
    /**
     * This must stay the first static field. Java runs static initializers in textual order, and
     * USAGE_TEXT, DESCRIPTION_TEXT and every DSC_ field below call s_msgBundle.getMessage during
     * class initialization. If this field were declared after them it would still be null at that
     * point, and initialization would fail with a NullPointerException.
     */
    private static MessageBundle s_msgBundle = VerificationUtil
            .getMessageBundle("Prvp");
    //
    // Define constants
    // 

    // define OS separator	
    static final String FSEP = System.getProperty("file.separator");
    /**
     * Every line break in the generated help uses this platform separator rather than a literal
     * newline, so the output follows the host's line-ending convention. It is read once, when the
     * class loads.
     */
    static final String LSEP = System.getProperty("line.separator");
    /**
     * Indents list rows and the continuation lines of syntax that wraps onto a second or third
     * line.
     */
    static final String TAB = "\t";

    /**
     * Joins words into lookup keys. For example, STR_STAGE + KEY_SEP + STR_PRE + KEY_SEP + STR_CFS
     * gives "stage.-pre.cfs", and the leading dash of a flag word stays inside the key.
     */
    static final String KEY_SEP = ".";
    public static String DELIMETER    = ",";


    //************************************
     //   following lists the command/options used for CVU
     //************************************
    //  action mode related
    public static String STR_HELP            = "-help";
    /**
     * Combined with the stage and component prefixes to form the list keys. Those keys select a
     * name-and-summary listing instead of syntax lines.
     */
    public static String STR_LIST            = "-list";
	 
    //  options related
    public static String STR_DIAG            = "-diag";
    /**
     * Wrapped into OPT_COMMON as " [-verbose]", which ends nearly every syntax line built here.
     */
    public static String STR_VERBOSE         = "-verbose";
    public static String STR_VER10GR1        = "-ver10gr1" ;
    public static String STR_VERSION         = "-version" ; 
    public static String STR_CFS_OH          = "-cfs_oh" ;
    /**
     * Appears in the admprv syntax only when pmInst reports a system that is not Windows.
     */
    public static String STR_SSH_ONLY        = "-sshonly" ;
	
    /**
     * Key for the profile branch of getUsageText, which prints OPT_PROFILE plus OPT_COMMON and no
     * descriptions.
     */
    public static String STR_PROFILE         = "profile"; 
    /**
     * Bare stage word and the first segment of every stage key. The stage overview branch accepts
     * this bare word as well as "stage.-pre", "stage.-post" and "stage.-help".
     */
    public static String STR_STAGE           = "stage"; 
    /**
     * Serves both as a displayed flag and as the middle segment of stage keys. The stage list pads
     * "-pre" with two spaces and "-post" with one so that the stage names line up.
     */
    public static String STR_PRE             = "-pre";
    public static String STR_POST            = "-post";
    public static String STR_HWOS            = "hwos";
    public static String STR_CFS             = "cfs";
    public static String STR_CRSINST         = "crsinst";
    public static String STR_DBINST          = "dbinst";
    public static String STR_DBCFG           = "dbcfg";
    public static String STR_NODEADD         = "nodeadd";
    public static String STR_STORADD         = "storadd";
    public static String STR_NETMOD          = "netmod";
 
    /**
     * Bare component word and the prefix of every component key. getUsageText treats the bare word
     * the same as "comp.-help".
     */
    public static String STR_COMPONENT       = "comp"; 
    public static String STR_NODECON         = "nodecon";
    public static String STR_NODEREACH       = "nodereach";
    public static String STR_SSA             = "ssa";
    public static String STR_SYS             = "sys";
    public static String STR_SPACE           = "space";
    public static String STR_ADMPRV          = "admprv";
    public static String STR_CLUMGR          = "clumgr";
    public static String STR_CLU             = "clu";
    public static String STR_NODEAPP         = "nodeapp";
    public static String STR_OCR             = "ocr";
    public static String STR_CRS             = "crs";
    public static String STR_PEER            = "peer";
	
    public static String STR_ALL             = "all";

    //************************************
    // arguments
    //************************************
    public static String STR_A               = "-a"; // ip address list
    public static String STR_C               = "-c"; // ocr location
    public static String STR_D               = "-d"; // oracle home
    public static String STR_F               = "-f"; // file system
    public static String STR_I               = "-i"; // interface list
    public static String STR_L               = "-l"; // storage location
    public static String STR_N               = "-n"; // node list
    public static String STR_O               = "-o"; // operation name
    public static String STR_P               = "-p"; // product name
    public static String STR_Q               = "-q"; // voting disk location
    /**
     * This same flag text starts both OPT_RELEASE and OPT_CRSHOME below.
     */
    public static String STR_R               = "-r"; // release
    public static String STR_S               = "-s"; // storage
    public static String STR_T               = "-t";
    public static String STR_Z               = "-z"; // storage size
    
    /**
     * Shown only in the peer syntax, as the optional "[ -refnode <node> ]".
     */
    public static String STR_REFNODE         = "-refnode"; 
    public static String STR_SRCNODE         = "-srcnode"; 
    public static String STR_OSDBA           = "-osdba"; 
    public static String STR_ORAINV          = "-orainv"; 
    public static String STR_ORAUSER         = "-orauser"; 
    public static String STR_CLUVFY_OH       = "-cluvfyoh"; 

    /**
     * These four unit suffixes are offered as the alternatives {B|K|M|G} after the disk-space
     * placeholder in OPT_DISKSPACE.
     */
    public static String STR_SIZE_BYTE       = "B";
    public static String STR_SIZE_KILO       = "K";
    public static String STR_SIZE_MEGA       = "M";
    public static String STR_SIZE_GIGA       = "G";
	
    //************************************
    // values for constant parameters
    // used by user commands
    //************************************
    public static final String STR_USER_EQUIV   = "user_equiv";
    public static final String STR_CFS_INST     = "cfs_inst";
    public static final String STR_RDBMS_INST   = "db_inst"; 
    public static final String STR_CRS_INST     = "crs_inst";
    public static final String STR_DB_CONFIG    = "db_config";
    /**
     * PROD_CRS and PROD_DATABASE become OPT_PRODUCT, "-p { crs | database }". PROD_CRS has the
     * same text as STR_CRS.
     */
    public static final String STR_PROD_CRS     = "crs"; 
    public static final String STR_PROD_DATABASE = "database"; 
    /**
     * The two release values build both STR_RELEASE, " { 10gR1 | 10gR2 } ", and the plain label
     * STR_REL_1N2, "10gR1 or 10gR2".
     */
    public static final String REL_10GR1         = "10gR1";
    public static final String REL_10GR2         = "10gR2";
    
    /**
     * The top-level help key has no prefix, so it is just "-help".
     */
    public static String STR_CLUVFY_HELP       = STR_HELP;
    /**
     * Gives "comp.-help". The same pattern on the next lines yields, for example, "stage.-list".
     */
    public static String STR_COMP_HELP         = STR_COMPONENT + KEY_SEP + STR_HELP;
    public static String STR_STAGE_HELP        = STR_STAGE  + KEY_SEP + STR_HELP;
    public static String STR_STAGE_LIST        = STR_STAGE  + KEY_SEP + STR_LIST;
    
    /**
     * Each composite key is computed once during class initialization from the field values at
     * that moment. Reassigning STR_STAGE or KEY_SEP afterwards does not rebuild them, so
     * getUsageText would keep matching the old text.
     */
    public static String STR_STAGE_PRE         = STR_STAGE  + KEY_SEP + STR_PRE;
    public static String STR_STAGE_POST        = STR_STAGE  + KEY_SEP + STR_POST;
    public static String STR_STAGE_PRE_CFS     = STR_STAGE  + KEY_SEP + STR_PRE  + KEY_SEP + STR_CFS;
    public static String STR_STAGE_PRE_CLUSVC  = STR_STAGE  + KEY_SEP + STR_PRE  + KEY_SEP + STR_CRSINST;
    public static String STR_STAGE_PRE_DBINST  = STR_STAGE  + KEY_SEP + STR_PRE  + KEY_SEP + STR_DBINST;
    public static String STR_STAGE_PRE_NODEAPP = STR_STAGE  + KEY_SEP + STR_PRE  + KEY_SEP + STR_NODEAPP;
    public static String STR_STAGE_PRE_DBCFG   = STR_STAGE  + KEY_SEP + STR_PRE  + KEY_SEP + STR_DBCFG;
    public static String STR_STAGE_PRE_NODEADD = STR_STAGE  + KEY_SEP + STR_PRE  + KEY_SEP + STR_NODEADD;
    public static String STR_STAGE_POST_HWOS   = STR_STAGE  + KEY_SEP + STR_POST + KEY_SEP + STR_HWOS;
    public static String STR_STAGE_POST_CFS    = STR_STAGE  + KEY_SEP + STR_POST + KEY_SEP + STR_CFS;
    public static String STR_STAGE_POST_CLUSVC = STR_STAGE  + KEY_SEP + STR_POST + KEY_SEP + STR_CRSINST;
    public static String STR_STAGE_POST_NODEADD = STR_STAGE  + KEY_SEP + STR_POST + KEY_SEP + STR_NODEADD;
    public static String STR_STAGE_POST_STORADD = STR_STAGE  + KEY_SEP + STR_POST + KEY_SEP + STR_STORADD;
    public static String STR_STAGE_POST_NETMOD  = STR_STAGE  + KEY_SEP + STR_POST + KEY_SEP + STR_NETMOD;
    
    /**
     * Component keys have no -pre/-post segment. For example, "comp" + "." + "nodecon" gives
     * "comp.nodecon".
     */
    public static String STR_COMP_LIST         = STR_COMPONENT + KEY_SEP + STR_LIST;
    public static String STR_COMP_NODECON      = STR_COMPONENT + KEY_SEP + STR_NODECON;
    public static String STR_COMP_NODEREACH    = STR_COMPONENT + KEY_SEP + STR_NODEREACH;
    public static String STR_COMP_SSA          = STR_COMPONENT + KEY_SEP + STR_SSA;
    /**
     * Built from STR_SPACE, so the key is "comp.space" even though the field name says SPA.
     */
    public static String STR_COMP_SPA          = STR_COMPONENT + KEY_SEP + STR_SPACE;
    public static String STR_COMP_SYS          = STR_COMPONENT + KEY_SEP + STR_SYS;
    public static String STR_COMP_ADMPRV       = STR_COMPONENT + KEY_SEP + STR_ADMPRV;
    public static String STR_COMP_CFS          = STR_COMPONENT + KEY_SEP + STR_CFS;
    public static String STR_COMP_CLUMGR       = STR_COMPONENT + KEY_SEP + STR_CLUMGR;
    public static String STR_COMP_CLU          = STR_COMPONENT + KEY_SEP + STR_CLU;
    public static String STR_COMP_NODEAPP      = STR_COMPONENT + KEY_SEP + STR_NODEAPP;
    public static String STR_COMP_OCR          = STR_COMPONENT + KEY_SEP + STR_OCR;
    public static String STR_COMP_CRS          = STR_COMPONENT + KEY_SEP + STR_CRS;
    public static String STR_COMP_PEER         = STR_COMPONENT + KEY_SEP + STR_PEER;

    //* all other words are for internal use only ******/  
    //************************************************
    // used by giving detail description of user usage
    //************************************************
    private final static String CLUVFY_TEXT    = "cluvfy ";
    /**
     * Starts and ends with LSEP, and getUsageText puts one more LSEP in front. So two line breaks
     * come before the heading from message 3000, and the body starts on a fresh line.
     */
    private final static String  USAGE_TEXT   =  LSEP + s_msgBundle.getMessage("3000", false) + LSEP;
    /**
     * Heading placed before each long description paragraph. Its trailing LSEP makes the paragraph
     * message begin on its own line.
     */
    private final static String  DESCRIPTION_TEXT = s_msgBundle.getMessage("3001", false) +LSEP;
    /**
     * DESC_OSDBA is also the first half of DESC_ORAINV_OSDBA. dbinst pre offers only the OSDBA
     * group option and appends this short form; builders that offer both group options append the
     * combined text.
     */
    private final static String  DESC_OSDBA  = s_msgBundle.getMessage("3101", false);
    private final static String  DESC_ORAINV_OSDBA  = s_msgBundle.getMessage("3101", false) + s_msgBundle.getMessage("3100", false);
    //************************************
    // following defines each option for each command
    //************************************
    private static final String  OPT_PROFILE      = "cluvfy profile [ basic | <profile-name> ]";

    /**
     * The leading space lets it be appended straight after another fragment. The result is "
     * [-verbose]".
     */
    private static final String  OPT_COMMON       = " [" + STR_VERBOSE + "]";
    private static final String  OPT_CFS_OH   = " [" + STR_CFS_OH  + " ] "  ;
    private static final String  DSC_CFS_OH       =  s_msgBundle.getMessage("2004", false) ;

    /**
     * Each OPT_ fragment pairs a flag with its placeholder. The matching STR_ placeholder, or the
     * bare flag, is reused in the description rows followed by its DSC_ text, for example LSEP + "
     * <node_list> " + DSC_NODELIST.
     */
    private static final String  OPT_REFNODE  = STR_REFNODE         + " <node> ";
    private static final String  DSC_REFNODE  =  s_msgBundle.getMessage("2002", false) ;
    private static final String  OPT_SRCNODE  = STR_SRCNODE         + " <node> ";
    private static final String  DSC_SRCNODE  =  s_msgBundle.getMessage("2003", false) ;
    
    /**
     * The placeholder is padded with a space on both sides, so "-n" + this gives "-n <node_list>
     * ". Following fragments can then be concatenated without adding a separator.
     */
    private static final String  STR_NODELIST = " <node_list> "                ;
    private static final String  OPT_NODELIST = STR_N        + STR_NODELIST    ;
    /**
     * Joins two bundle messages with a single space into one description.
     */
    private static final String  DSC_NODELIST =  s_msgBundle.getMessage("2000", false) + " " +  s_msgBundle.getMessage("2001", false) ;

    private static final String  STR_STORAGELIST = " <storageID_list> "            ;
    private static final String  OPT_STORAGELIST = STR_S        + STR_STORAGELIST  ;
    private static final String  DSC_STORAGELIST =  s_msgBundle.getMessage("2005", false);

    private static final String  STR_STORAGELOCATION = " <storage_location> "               ;
    private static final String  OPT_STORAGELOCATION = STR_L        + STR_STORAGELOCATION    ;
    private static final String  DSC_STORAGELOCATION =  s_msgBundle.getMessage("2006", false);

	
    private static final String  STR_DISKSPACE = " <disk_space> "                                  ;
    /**
     * Traced: "-z" + " <disk_space> " + "{B|K|M|G} " gives "-z <disk_space> {B|K|M|G} ".
     */
    private static final String  OPT_DISKSPACE = STR_Z            + STR_DISKSPACE +
                                                 "{" + STR_SIZE_BYTE + "|" + STR_SIZE_KILO + "|" +
                                                       STR_SIZE_MEGA + "|" + STR_SIZE_GIGA + "} "   ;
    private static final String  DSC_DISKSPACE =  s_msgBundle.getMessage("2007", false);

    private static final String  STR_VOTINGDISK = " <voting_disk> "              ;
    private static final String  OPT_VOTINGDISK = STR_Q        + STR_VOTINGDISK  ;
    private static final String  DSC_VOTINGDISK =  s_msgBundle.getMessage("2008", false);

    private static final String  STR_OCRLOCATION = " <ocr_location> "              ;
    private static final String  OPT_OCRLOCATION = STR_C        + STR_OCRLOCATION  ;
    private static final String  DSC_OCRLOCATION =  s_msgBundle.getMessage("2009", false);

    private static final String  STR_CRSHOME = " <crs_home> "                 ;
    private static final String  OPT_CRSHOME = STR_R        + STR_CRSHOME    ;
    private static final String  DSC_CRSHOME =  s_msgBundle.getMessage("2010", false);
    
    /**
     * Evaluates to "-p { crs | database }" with no trailing space, so callers add their own
     * spacing.
     */
    private static final String  OPT_PRODUCT = STR_P    + " { " + STR_PROD_CRS + " | "
                                                                + STR_PROD_DATABASE + " }";
    private static final String  DSC_PROD_CRS =  s_msgBundle.getMessage("2011", false);
    private static final String  DSC_PROD_DATABASE  =  s_msgBundle.getMessage("2012", false);
                                          
    private static final String  STR_RELEASE = " { " + REL_10GR1 + " | " + REL_10GR2 + " } " ;
    /**
     * Becomes "-r { 10gR1 | 10gR2 } ". Description rows use STR_REL_1N2 instead of this braced
     * form.
     */
    private static final String  OPT_RELEASE = STR_R            + STR_RELEASE ;
    private static final String  STR_REL_1N2 = REL_10GR1 + " or " + REL_10GR2 ; 
    private static final String  DSC_RELEASE =  s_msgBundle.getMessage("2013", false) ;
	
    private static final String  STR_ORAHOME = " <oracle_home> "                 ;
    private static final String  OPT_ORAHOME = STR_D        + STR_ORAHOME    ;
    private static final String  DSC_ORAHOME =  s_msgBundle.getMessage("2014", false);

    private static final String  STR_OSDBAGRP = " <osdba_group> "                 ;
    private static final String  OPT_OSDBA    = STR_OSDBA   + STR_OSDBAGRP    ;
    private static final String  DSC_OSDBAGRP  =  s_msgBundle.getMessage("2015", false);

    private static final String  STR_ORAINVGRP = " <orainventory_group> "                 ;
    private static final String  OPT_ORAINV    = STR_ORAINV     + (STR_ORAINVGRP)    ;
    private static final String  DSC_ORAINVGRP  =  s_msgBundle.getMessage("2016", false);
    
    private static final String  STR_INTERFACELIST = " <interface_list> "                    ;
    private static final String  OPT_INTERFACELIST = STR_I        + STR_INTERFACELIST    ;
    private static final String  DSC_INTERFACELIST =  s_msgBundle.getMessage("2017", false);

    private static final String  STR_IPADDRESSLIST = " <ipaddress_list> "                   ;
    private static final String  OPT_IPADDRESSLIST = STR_A         + STR_IPADDRESSLIST    ;
    private static final String  DSC_IPADDRESSLIST =  s_msgBundle.getMessage("2018", false);

    private static final String  STR_FILESYSTEM = " <file_system> "                  ;
    private static final String  OPT_FILESYSTEM = STR_F        + STR_FILESYSTEM  ;
    private static final String  DSC_FILESYSTEM =  s_msgBundle.getMessage("2019", false);

    /**
     * These four texts describe the four -o values. The admprv description rows use them in the
     * order user_equiv, crs_inst, db_inst, db_config.
     */
    private static final String  DSC_OPERATION_UE  =  s_msgBundle.getMessage("2020", false);
    private static final String  DSC_OPERATION_CI  =  s_msgBundle.getMessage("2021", false);
    private static final String  DSC_OPERATION_DI  =  s_msgBundle.getMessage("2022", false);
    private static final String  DSC_OPERATION_DC  =  s_msgBundle.getMessage("2023", false);


    
    /*
     * get the usage information based on the current passed arguments
     */
    public static String getUsageText(ParamManager pmInst, String key)
	{
        // The output always begins with LSEP + USAGE_TEXT, whatever the key, and one branch then
        // appends the body. Keys are compared with equals in the order written, so the first
        // matching constant decides the text.
        StringBuffer sb= new StringBuffer(LSEP+USAGE_TEXT);
		
        // A null key yields the generic summary without touching pmInst. pmInst must be non-null
        // for the overview and list branches, for builders that take it, and for keys that match
        // no constant.
        if (null == key)
		{
		    sb.append(getUsageText_generic());
		}
        else if (key.equals(STR_PROFILE))
        {
            // The profile syntax gets only the verbose option, with no argument descriptions.
            sb.append(OPT_PROFILE);
            sb.append(OPT_COMMON);
        }
        else if (key.equals(STR_STAGE) ||
                 key.equals(STR_STAGE_PRE) ||
        	     key.equals(STR_STAGE_POST) ||        	     
                 key.equals(STR_STAGE_HELP))
        {
            // Stage overview: the pattern line, then a literal heading, then short syntax lines
            // (desc false), each ended by LSEP. The nodeadd, storadd and netmod stages are not
            // listed here; their syntax appears only for their exact keys.
            sb.append(getUsageText_stage_usage())
              .append(LSEP + LSEP + "SYNTAX (for Stages):"+ LSEP);
            sb.append(getUsageText_stage_hwos_post(false) + LSEP);
            // Both cfs stage lines are shown only when pmInst reports OCFS support.
            if (pmInst.isOCFSSupported())
            {
                sb.append(getUsageText_stage_cfs_pre(false) + LSEP);
                sb.append(getUsageText_stage_cfs_post(false) + LSEP);
            }
            sb.append(getUsageText_stage_clusvc_pre(pmInst, false) + LSEP);
            sb.append(getUsageText_stage_clusvc_post(false) + LSEP);
            sb.append(getUsageText_stage_dbinst_pre(pmInst, false) + LSEP);
            sb.append(getUsageText_stage_dbcfg_pre(false) + LSEP);
        }
        else if (key.equals(STR_STAGE_LIST))
        {
            // Each row is TAB, flag, padding, name, padding and ":", giving 14 characters before
            // the colon. For example, "-post" + " " + "hwos" + "    " is 5+1+4+4 = 14. The padding
            // is counted by hand, so renaming a word shifts the alignment.
            sb.append( getUsageText_stage_usage());
            sb.append( LSEP + s_msgBundle.getMessage("2036", false) + LSEP);
            sb.append(  TAB +STR_POST + " "+ STR_HWOS     + "    :  "+ s_msgBundle.getMessage("2024", false)  + LSEP);
            // OCFS support is checked separately for each cfs row, so both rows appear only when
            // isOCFSSupported returns true.
            if (pmInst.isOCFSSupported())
                sb.append(  TAB +STR_PRE  + "  "+ STR_CFS      + "     :  "+ s_msgBundle.getMessage("2025", false)  + LSEP);
            if (pmInst.isOCFSSupported())
                sb.append(  TAB +STR_POST + " "+ STR_CFS      + "     :  "+ s_msgBundle.getMessage("2026", false)  + LSEP);
            sb.append(  TAB +STR_PRE  + "  "+ STR_CRSINST  + " :  "+ s_msgBundle.getMessage("2027", false)  + LSEP);            
            sb.append(  TAB +STR_POST + " "+ STR_CRSINST  + " :  "+ s_msgBundle.getMessage("2028", false)  + LSEP);                        
            sb.append(  TAB +STR_PRE  + "  "+ STR_DBINST  + "  :  "+ s_msgBundle.getMessage("2029", false) + LSEP);
            sb.append(  TAB +STR_PRE  + "  "+ STR_DBCFG  + "   :  "+ s_msgBundle.getMessage("2031", false) + LSEP);			
        }
        else if (key.equals(STR_STAGE_POST_HWOS))
        {
            // Each exact stage or component key calls its builder with desc true. That produces
            // the syntax line plus argument descriptions and, for most builders, a description
            // paragraph.
            sb.append( getUsageText_stage_hwos_post(true));
        }
        else if (key.equals(STR_STAGE_PRE_CFS))
        {
            sb.append( getUsageText_stage_cfs_pre(true));
        }
        else if (key.equals(STR_STAGE_POST_CFS))
        {
            sb.append( getUsageText_stage_cfs_post(true));
        }
        else if (key.equals(STR_STAGE_PRE_CLUSVC))
        {
            sb.append( getUsageText_stage_clusvc_pre(pmInst, true));
        }
        else if (key.equals(STR_STAGE_POST_CLUSVC))
        {
            sb.append( getUsageText_stage_clusvc_post(true));
        }
        else if (key.equals(STR_STAGE_PRE_DBINST))
        {
            sb.append( getUsageText_stage_dbinst_pre(pmInst, true));
        }
        else if (key.equals(STR_STAGE_PRE_DBCFG))
        {        	
            sb.append( getUsageText_stage_dbcfg_pre(true));
		}
        else if (key.equals(STR_STAGE_PRE_NODEADD))
        {        	
            // The nodeadd, storadd and netmod keys reach their builders only through these
            // exact-key branches.
            sb.append( getUsageText_stage_nodeadd_pre(true));
		}
        else if (key.equals(STR_STAGE_POST_NODEADD))				
        {
            sb.append( getUsageText_stage_nodeadd_post(true));
        }
        else if (key.equals(STR_STAGE_POST_STORADD))
        {
            sb.append( getUsageText_stage_storadd_post(true));
        }
        else if (key.equals(STR_STAGE_POST_NETMOD))
        {
            sb.append( getUsageText_stage_netmod_post(true));
        }
        else if (key.equals(STR_COMP_NODECON))
        {
            sb.append( getUsageText_comp_nodecon(true));
        }
        else if (key.equals(STR_COMP_NODEREACH))
        {
            sb.append( getUsageText_comp_nodereach(true));
        }
        else if (key.equals(STR_COMP_SPA))
        {
            sb.append( getUsageText_comp_spa(true));
        }
        else if (key.equals(STR_COMP_ADMPRV))
        {
            sb.append( getUsageText_comp_admprv(pmInst, true));
        }
        else if (key.equals(STR_COMP_SSA))        	
        {
            sb.append( getUsageText_comp_ssa(true));
        }
        else if (key.equals(STR_COMP_CFS))
        {
            sb.append( getUsageText_comp_cfs(true));
        }
        else if (key.equals(STR_COMP_SYS))
        {
            sb.append( getUsageText_comp_sys(pmInst,true));
        }
        else if (key.equals(STR_COMP_CLUMGR))
        {
            sb.append( getUsageText_comp_clumgr(true));
        }
        else if (key.equals(STR_COMP_CLU))        	
        {
            sb.append( getUsageText_comp_clu(true));
        }
        else if (key.equals(STR_COMP_NODEAPP))
        {
            sb.append( getUsageText_comp_nodeapp(true));
        }
        else if (key.equals(STR_COMP_OCR))
        {
            sb.append( getUsageText_comp_ocr(true));
        }
        else if (key.equals(STR_COMP_CRS))
        {
            sb.append( getUsageText_comp_crs(true));
        }
        else if (key.equals(STR_COMP_PEER))
        {
            sb.append( getUsageText_comp_peer(pmInst, true));
        }
        else if (key.equals(STR_COMP_LIST))
        {
            // Each row is TAB, name, padding and " : ", with name plus padding totalling 10
            // characters. For example, "nodecon" + "   " is 7+3 = 10, and "nodereach" + "" uses
            // the single space before the colon.
            sb.append( getUsageText_comp_usage());
            sb.append( LSEP + s_msgBundle.getMessage("2037", false) + LSEP);
            sb.append(  TAB + STR_NODEREACH +  " : "+ s_msgBundle.getMessage("2038", false) + LSEP);
            sb.append(  TAB + STR_NODECON   +  "   : "+ s_msgBundle.getMessage("2039", false) + LSEP);      
            // The cfs component row is listed only when pmInst reports OCFS support.
            if (pmInst.isOCFSSupported())
                sb.append(  TAB + STR_CFS       +  "       : "+ s_msgBundle.getMessage("2040", false) + LSEP);
            sb.append(  TAB + STR_SSA       +  "       : "+ s_msgBundle.getMessage("2041", false) + LSEP);
            sb.append(  TAB + STR_SPACE     +  "     : "+ s_msgBundle.getMessage("2042", false) + LSEP);
            sb.append(  TAB + STR_SYS       +  "       : "+ s_msgBundle.getMessage("2043", false) + LSEP);
            sb.append(  TAB + STR_CLU       +  "       : "+ s_msgBundle.getMessage("2044", false) + LSEP);
            sb.append(  TAB + STR_CLUMGR    +  "    : "+ s_msgBundle.getMessage("2045", false) + LSEP);
            sb.append(  TAB + STR_OCR       +  "       : "+ s_msgBundle.getMessage("2046", false) + LSEP);
            sb.append(  TAB + STR_CRS       +  "       : "+ s_msgBundle.getMessage("2047", false) + LSEP);
            sb.append(  TAB + STR_NODEAPP   +  "   : "+ s_msgBundle.getMessage("2050", false) + LSEP);
            sb.append(  TAB + STR_ADMPRV    +  "    : "+ s_msgBundle.getMessage("2048", false) + LSEP);
            sb.append(  TAB + STR_PEER      +  "      : "+ s_msgBundle.getMessage("2049", false) + LSEP);
        }
        else if (key.equals(STR_COMP_HELP)  || key.equals(STR_COMPONENT))
		{
			// Component overview for "comp.-help" or bare "comp": the pattern line, a literal
			// heading, then every component's short syntax (desc false), each ended by LSEP. cfs
			// appears only with OCFS support.
			sb.append( getUsageText_comp_usage());
			sb.append( LSEP + LSEP + "SYNTAX (for Components):"+ LSEP);
			sb.append( getUsageText_comp_nodereach(false) + LSEP);
			sb.append( getUsageText_comp_nodecon(false) + LSEP);
            if (pmInst.isOCFSSupported())
                sb.append( getUsageText_comp_cfs(false) + LSEP);
            sb.append( getUsageText_comp_ssa(false) + LSEP);
            sb.append( getUsageText_comp_spa(false) + LSEP);
            sb.append( getUsageText_comp_sys(pmInst, false) + LSEP);
            sb.append( getUsageText_comp_clu(false) + LSEP);			
            sb.append( getUsageText_comp_clumgr(false) + LSEP);            
            sb.append( getUsageText_comp_ocr(false) + LSEP);
            sb.append( getUsageText_comp_crs(false) + LSEP);
            sb.append( getUsageText_comp_nodeapp(false) + LSEP);			            
            sb.append( getUsageText_comp_admprv(pmInst, false) + LSEP);
            sb.append( getUsageText_comp_peer(pmInst, false) + LSEP);
        }
        else
        {
            // Support CLI native component
            NativeCLOption nativeCLOption =  pmInst.getNativeCLOption();
            // Only the presence of a native option is tested here. The text itself comes from the
            // static NativeCLOption.getUsageText given pmInst and key. A null from either step
            // falls back to the generic summary, so an unknown key still gets usage text.
            if (nativeCLOption != null)
            {
                // Get Usage text for the System Component
                String natUsageTxt = NativeCLOption.getUsageText(pmInst, key);

                if (natUsageTxt != null)
                    sb.append(natUsageTxt);
                else	
                    sb.append( getUsageText_generic());
            }
            else
                sb.append( getUsageText_generic());
        }
        
        return sb.toString();
    }


    /*
     * get the COMPONENT help information
    */
    private static String getUsageText_comp_help()
	{
        StringBuffer sb= new StringBuffer();
        // Yields CLUVFY_TEXT + "comp  { -list | -help }" + LSEP, with two spaces after the word.
        // Only the generic summary uses it.
        sb.append(CLUVFY_TEXT+STR_COMPONENT+ "  { " +STR_LIST+ " | " +STR_HELP + " }" + LSEP);
        return sb.toString();
    }

    /*
     * get the COMPONENT usage information
    */
    private static String getUsageText_comp_usage()
	{
        StringBuffer sb= new StringBuffer();
        // Pattern line for component commands. It ends with OPT_COMMON and LSEP and starts both
        // the component overview and the component list.
        sb.append(CLUVFY_TEXT+STR_COMPONENT+ "  " +"<component-name> ");		
        sb.append("<component-specific options> " + OPT_COMMON +LSEP);
        return sb.toString();
    }

    /*
     * get the STAGE usage information
    */
    private static String getUsageText_stage_help()
	{
        StringBuffer sb= new StringBuffer();
        // Same form as the component help line, but with one space after the word, so the two
        // lines do not align.
        sb.append(CLUVFY_TEXT+STR_STAGE+ " { " +STR_LIST+ " | " +STR_HELP + " }" + LSEP);
        return sb.toString();
    }

    /*
     * get the STAGE usage information
    */
    private static String getUsageText_stage_usage()
	{
        StringBuffer sb= new StringBuffer();
        // The flags are joined without spaces, giving "{-pre|-post} <stage-name> ".
        sb.append(CLUVFY_TEXT+STR_STAGE+ " {"+STR_PRE  +"|"+ STR_POST + "} "
			            +"<stage-name> ");		
        sb.append("<stage-specific options> " + OPT_COMMON +LSEP);
        return sb.toString();
    }

    /*
     * get the generic usage information
    */
    private static String getUsageText_generic()
	{
        StringBuffer sb= new StringBuffer();
        // Order of the summary: top-level help line, stage help, stage pattern, component help,
        // component pattern, then a blank line. Each helper ends with LSEP, so the pieces stack as
        // separate lines.
        sb.append(CLUVFY_TEXT +"[ " + STR_HELP + " ]"  +LSEP);
        sb.append(getUsageText_stage_help());
        sb.append(getUsageText_stage_usage());
        sb.append(getUsageText_comp_help());
        sb.append(getUsageText_comp_usage());
        sb.append( LSEP);
        return sb.toString();
    }


    // component syntax:   node consistency
    private static String getUsageText_comp_nodecon(boolean desc)
    {
        // With desc false only the syntax line is returned, with no trailing LSEP, so callers add
        // one. With desc true each argument gets a description row, then DESCRIPTION_TEXT and a
        // paragraph. Traced: "comp " + "nodecon " + "-n <node_list> " + " [ -i <interface_list>  ]
        // " + " [-verbose]" after the prefix.
        StringBuffer sb= new StringBuffer();

        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_NODECON + " ");
        sb.append(OPT_NODELIST);
        // The interface list is bracketed and therefore optional; the node list before it is
        // required.
        sb.append(" [ "+ OPT_INTERFACELIST +" ] ");
        sb.append(OPT_COMMON);
        if (desc) {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + STR_INTERFACELIST     + DSC_INTERFACELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2101", false));
            sb.append(LSEP);
        }
		
        return sb.toString();
    }
    // component syntax:   node reacability
    private static String getUsageText_comp_nodereach(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
		
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_NODEREACH + " ");
        sb.append(OPT_NODELIST);
        // The source node is optional here, while the node list is required.
        sb.append(" [ "+ OPT_SRCNODE +" ] ");
        sb.append(OPT_COMMON);
        if (desc) {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            // -srcnode is a bare flag rather than a padded placeholder, so spaces are added around
            // it to match the indent of the other rows.
            sb.append(LSEP + " " + STR_SRCNODE + " "     + DSC_SRCNODE);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2100", false));
            sb.append(LSEP);
        }
		
        return sb.toString();
    }

	
    // component syntax:   SPACE
    private static String getUsageText_comp_spa(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_SPACE + " ");
        // Here the node list is optional, while the storage location and the disk space are
        // required.
        sb.append(" [ "+OPT_NODELIST+"] ");
        sb.append( OPT_STORAGELOCATION +" ");
        // Breaks the syntax so the disk-space option and OPT_COMMON continue on a line indented by
        // two tabs.
        sb.append(LSEP + TAB +TAB + OPT_DISKSPACE);
        sb.append( OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + STR_STORAGELOCATION     + DSC_STORAGELOCATION);
            sb.append(LSEP + STR_DISKSPACE         + DSC_DISKSPACE);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2104", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }

	
    // component syntax:   ADMPRV
    private static String getUsageText_comp_admprv(ParamManager pmInst, boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_ADMPRV + " ");
        // The node list is optional. Each of the four -o operations then follows on its own line,
        // indented by two tabs.
        sb.append(" [ "+ OPT_NODELIST + "] ");
        sb.append(  OPT_COMMON);
        sb.append(LSEP +TAB +TAB +STR_O      +" "+ STR_USER_EQUIV); 
        // -sshonly is offered after user_equiv only when pmInst does not report Windows.
        if (!pmInst.isWindowsSystem()) // not on windows
            sb.append("  [" + STR_SSH_ONLY + "]"); 
        sb.append(LSEP +TAB +TAB +STR_O      +" "+ STR_CRS_INST);
        // With group support, -orainv is offered after crs_inst and -osdba after db_inst, each
        // bracketed as optional.
        if (pmInst.isGroupSupported())
			sb.append("  [" + OPT_ORAINV +"] ");		
        sb.append(LSEP +TAB +TAB +STR_O      +" "+ STR_RDBMS_INST);    
        if (pmInst.isGroupSupported())
		    sb.append("  [" + OPT_OSDBA  +"] ");		
        // db_config always requires the oracle-home argument, regardless of platform checks.
        sb.append(LSEP +TAB +TAB +STR_O      +" "+ STR_DB_CONFIG + "  " +OPT_ORAHOME);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + " " + STR_USER_EQUIV        + " " + DSC_OPERATION_UE);
            sb.append(LSEP + " " + STR_CRS_INST          + " " + DSC_OPERATION_CI);
            sb.append(LSEP + " " + STR_RDBMS_INST        + " " + DSC_OPERATION_DI);
            sb.append(LSEP + " " + STR_DB_CONFIG         + " " + DSC_OPERATION_DC);
            // Group descriptions list OSDBA before the inventory group, and both appear only with
            // group support, matching the syntax lines above.
            if (pmInst.isGroupSupported())
            {
                sb.append(LSEP + STR_OSDBAGRP          + DSC_OSDBAGRP);
                sb.append(LSEP + STR_ORAINVGRP      + DSC_ORAINVGRP);
            }
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2111", false));
            // The combined group text is appended directly after message 2111 with no separator.
            if (pmInst.isGroupSupported())
                sb.append(DESC_ORAINV_OSDBA);
            sb.append(LSEP);
        }
  
        return sb.toString();
    } 


    // component syntax:   SSA
    private static String getUsageText_comp_ssa(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_SSA + " ");
        // Both the node list and the storage list are optional for this component.
        sb.append(" [ "+ OPT_NODELIST + "] ");
        sb.append(  " [ "+ OPT_STORAGELIST + "] ");
        sb.append(  OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + STR_STORAGELIST    + DSC_STORAGELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2103", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }  


    // component syntax:   CFS system
    private static String getUsageText_comp_cfs(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_CFS + " ");
        sb.append(" [ "+ OPT_NODELIST + "] ");
        // The file system is required here, while the node list is optional.
        sb.append( OPT_FILESYSTEM + " ");		        			
        sb.append( OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + STR_FILESYSTEM          + DSC_FILESYSTEM);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2102", false));
            sb.append(LSEP);
        }
			  
        return sb.toString();
    }

    // component syntax:   Product System
     private static String getUsageText_comp_sys(ParamManager pmInst, boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_SYS + " ");
        sb.append(" [ "+ OPT_NODELIST + "] ");
        // The product is required and the release optional, giving "-p { crs | database }  [-r {
        // 10gR1 | 10gR2 } ] ".
        sb.append( OPT_PRODUCT + "  [" + OPT_RELEASE + "] " );
        // Always breaks the line. Without group support, OPT_COMMON sits alone on the indented
        // second line.
        sb.append( LSEP + TAB +TAB);		
        if (pmInst.isGroupSupported())
        {
            sb.append( " [ "+  OPT_OSDBA + "] ");
            sb.append( " [ "+  OPT_ORAINV + "] ");
        }
        sb.append( OPT_COMMON);
        if (desc)
        {
            sb.append( LSEP + STR_NODELIST            + DSC_NODELIST            );
            sb.append( LSEP + " " + STR_PROD_CRS       + " " + DSC_PROD_CRS      );
            sb.append( LSEP + " " + STR_PROD_DATABASE  + " " + DSC_PROD_DATABASE  );
            sb.append( LSEP + " " + STR_REL_1N2        + " " + DSC_RELEASE        );	
            if (pmInst.isGroupSupported())
            {
                // Within the sys description rows, OSDBA is listed first, then the inventory
                // group.
                sb.append( LSEP + STR_OSDBAGRP       + DSC_OSDBAGRP  );
                sb.append( LSEP + STR_ORAINVGRP      + DSC_ORAINVGRP  );
            }
            sb.append( LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2105", false));
            if (pmInst.isGroupSupported())
                sb.append(DESC_ORAINV_OSDBA);
            sb.append(LSEP);
        }
			
		
        return sb.toString();
    }

    // component syntax:   cluster manager
    private static String getUsageText_comp_clumgr(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_CLUMGR + " ");
        sb.append(" [ "+ OPT_NODELIST + "] ");
        sb.append(  OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2107", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }

    // component syntax:   ClUSTER
    private static String getUsageText_comp_clu(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_CLU + " ");
        sb.append(" [ "+ OPT_NODELIST + "] ");
        sb.append(  OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2106", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	
	
    // component syntax:   Node applications
    private static String getUsageText_comp_nodeapp(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_NODEAPP + " ");
        sb.append(" [ "+ OPT_NODELIST + "] ");
        sb.append(  OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2108", false));
            sb.append(LSEP);
        }
		
        return sb.toString();
    }
	
	
    // component syntax:   ocr
    private static String getUsageText_comp_ocr(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_OCR + " ");
        sb.append(" [ "+ OPT_NODELIST + "] ");
        sb.append(  OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST          + DSC_NODELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2109", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	
	
    // component syntax:   crs
    private static String getUsageText_comp_crs(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        sb.append(STR_CRS + " ");
        sb.append(" [ "+ OPT_NODELIST + "] ");
        sb.append(  OPT_COMMON);
        if (desc)
        {
            sb.append(LSEP + STR_NODELIST        + DSC_NODELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2110", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	
    // component syntax: Peer Comparision
    private static String getUsageText_comp_peer(ParamManager pmInst, boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_COMPONENT +" ");
        // The reference node is optional and the node list required; the release is optional.
        sb.append(STR_PEER + " [ ");
        sb.append(OPT_REFNODE + " ] ");
        sb.append(OPT_NODELIST + " ");
        sb.append(" [" + OPT_RELEASE +"] ");		
        sb.append( LSEP +  TAB +TAB );
        // The inventory group is offered before OSDBA here, the reverse of the sys builder; the
        // description rows follow the same order.
        if (pmInst.isGroupSupported())
        {
            sb.append("[ "+ OPT_ORAINV + "] ");
            sb.append("[ "+ OPT_OSDBA + "] ");
        }
        sb.append(  OPT_COMMON);		
        if (desc)
        {
            sb.append(LSEP + " " + STR_REFNODE + " "  + DSC_REFNODE);
            sb.append(LSEP + STR_NODELIST         + DSC_NODELIST);
            sb.append(LSEP + " " + STR_REL_1N2          + " " + DSC_RELEASE);			
            if (pmInst.isGroupSupported())
            {
                sb.append(LSEP + STR_ORAINVGRP      + DSC_ORAINVGRP );				
                sb.append(LSEP + STR_OSDBAGRP       + DSC_OSDBAGRP  );
            }
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2112", false));
            if (pmInst.isGroupSupported())
                sb.append(DESC_ORAINV_OSDBA);
            sb.append(LSEP);
        }
		
        return sb.toString();
    }
	
	
    // stage syntax: post hwos
    private static String getUsageText_stage_hwos_post(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_STAGE +" ");
        sb.append(STR_POST + " ");
        sb.append(STR_HWOS + " ");
        // The storage list is optional here, unlike in the pre cfs, nodeadd and storadd builders.
        sb.append( OPT_NODELIST + " [ " + OPT_STORAGELIST + " ] "+ OPT_COMMON );

        // Stage builders add an extra LSEP before the argument rows, leaving a blank line under
        // the syntax that component builders do not have.
        if (desc)
        {
            sb.append(LSEP);
            sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
            sb.append(LSEP + STR_STORAGELIST + DSC_STORAGELIST);
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2200", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	

    // stage syntax:   pre cfs
    private static String getUsageText_stage_cfs_pre(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_STAGE +" ");
        sb.append(STR_PRE + " ");
        sb.append(STR_CFS + " ");
        // The storage list is required here. No separator is needed because placeholders end in
        // spaces: "-n <node_list> -s <storageID_list>  [-verbose]".
        sb.append(OPT_NODELIST + OPT_STORAGELIST + OPT_COMMON );

        if (desc)
        {
            sb.append(LSEP);
            sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
            sb.append(LSEP + STR_STORAGELIST + DSC_STORAGELIST);			
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2201", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	

    // stage syntax:   post cfs
    private static String getUsageText_stage_cfs_post(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_STAGE +" ");
        sb.append(STR_POST + " ");
        sb.append(STR_CFS + " ");
        sb.append(OPT_NODELIST + " ");
        // The file system is required for post cfs, as is the node list.
        sb.append(OPT_FILESYSTEM + " ");        
        sb.append( OPT_COMMON );

        if (desc)
        {
            sb.append(LSEP);
            sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
            sb.append(LSEP + STR_FILESYSTEM + DSC_FILESYSTEM);			
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2202", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	
    // stage syntax:   pre cluservice
    private static String getUsageText_stage_clusvc_pre(ParamManager pmInst, boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_STAGE +" ");
        sb.append(STR_PRE + " ");
        sb.append(STR_CRSINST + " ");
        // The release is optional. OCR location and voting disk follow as optional items on a line
        // indented by three tabs.
        sb.append( OPT_NODELIST + "  ["+OPT_RELEASE +"] ");
        sb.append( LSEP + TAB +TAB + TAB 
                +" [ "+ OPT_OCRLOCATION +"] ");
        sb.append(" [ "+ OPT_VOTINGDISK +"] ");         
        // With group support, each group option gets its own line indented by three tabs before
        // OPT_COMMON.
        if (pmInst.isGroupSupported())
        {
            sb.append( LSEP + TAB +TAB + TAB +" [ "+ OPT_OSDBA + "] " );
            sb.append( LSEP + TAB +TAB + TAB +" [ "+ OPT_ORAINV + "] " );
        }
        sb.append( OPT_COMMON );

        if (desc)
        {
            sb.append(LSEP);
            sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
            sb.append(LSEP + " " + STR_REL_1N2 + " " + DSC_RELEASE);			
            sb.append(LSEP + STR_OCRLOCATION + DSC_OCRLOCATION);
            sb.append(LSEP + STR_VOTINGDISK + DSC_VOTINGDISK);
            if (pmInst.isGroupSupported())
            {                    
                sb.append(LSEP + STR_OSDBAGRP + DSC_OSDBAGRP);		
                sb.append(LSEP + STR_ORAINVGRP + DSC_ORAINVGRP);
            }
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2203", false));
            if (pmInst.isGroupSupported())
                sb.append(DESC_ORAINV_OSDBA);
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	
    // stage syntax:   post cluservice
    private static String getUsageText_stage_clusvc_post(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_STAGE +" ");
        sb.append(STR_POST + " ");
        sb.append(STR_CRSINST + " ");
        // Only the node list is taken, giving "-n <node_list>  [-verbose]".
        sb.append(OPT_NODELIST + OPT_COMMON );
        if (desc)
        {
            sb.append(LSEP);
            sb.append(LSEP + STR_NODELIST + DSC_NODELIST);		
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2204", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	
	
    // stage syntax:   pre dbinst
    private static String getUsageText_stage_dbinst_pre(ParamManager pmInst, boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_STAGE +" ");
        sb.append(STR_PRE + " ");
        sb.append(STR_DBINST + " ");
        sb.append( OPT_NODELIST + "  ["+OPT_RELEASE +"] " );
        // Only the OSDBA group is offered, so the description rows and the paragraph use
        // DESC_OSDBA rather than the combined text.
        if (pmInst.isGroupSupported())
        {
            sb.append( LSEP + TAB +TAB + TAB + "[ "+ OPT_OSDBA + "] " );
        }
        sb.append( OPT_COMMON );
        if (desc)
        {
            sb.append(LSEP);
            sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
            sb.append(LSEP + " " + STR_REL_1N2 + " " + DSC_RELEASE);			
            if (pmInst.isGroupSupported())
                sb.append(LSEP + STR_OSDBAGRP + DSC_OSDBAGRP);			
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2205", false));
            if (pmInst.isGroupSupported())
                sb.append(DESC_OSDBA);
            sb.append(LSEP);
        }
  
        return sb.toString();
    }
	
    // stage syntax:   pre dbcfg
    private static String getUsageText_stage_dbcfg_pre(boolean desc)
    {
        StringBuffer sb= new StringBuffer();
        sb.append(CLUVFY_TEXT);
        sb.append(STR_STAGE +" ");
        sb.append(STR_PRE + " ");
        sb.append(STR_DBCFG + " ");
        // Both the node list and the oracle home are required, giving "-n <node_list>  -d
        // <oracle_home>  [-verbose]".
        sb.append( OPT_NODELIST + " "+OPT_ORAHOME );
        sb.append( OPT_COMMON );
        if (desc)
        {
            sb.append(LSEP);
            sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
            sb.append(LSEP + STR_ORAHOME + DSC_ORAHOME);			
            sb.append(LSEP + LSEP + DESCRIPTION_TEXT);
            sb.append(s_msgBundle.getMessage("2206", false));
            sb.append(LSEP);
        }
  
        return sb.toString();
    }


    /**
     * Traced syntax: prefix + "stage -pre nodeadd -n <node_list> -s <storageID_list>  [-verbose]".
     * With desc true it adds the two argument rows and a trailing LSEP, but no DESCRIPTION_TEXT
     * paragraph.
     */
    private static String getUsageText_stage_nodeadd_pre(boolean desc)
    {
	    StringBuffer sb= new StringBuffer();
	    sb.append(CLUVFY_TEXT);
	    sb.append(STR_STAGE +" ");
	    sb.append(STR_PRE + " ");
	    sb.append(STR_NODEADD + " ");
		sb.append(OPT_NODELIST);
		sb.append(OPT_STORAGELIST);
		sb.append(OPT_COMMON );
	    if (desc)
		{
	        sb.append(LSEP);
	        sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
			sb.append(LSEP + STR_STORAGELIST + DSC_STORAGELIST);			
	        sb.append(LSEP);
	    }
  
	    return sb.toString();
	}     


    /**
     * Same shape as the pre nodeadd builder, with "-post" in place of "-pre". desc true likewise
     * adds only the argument rows, with no paragraph.
     */
    private static String getUsageText_stage_nodeadd_post(boolean desc)
    {
	    StringBuffer sb= new StringBuffer();
	    sb.append(CLUVFY_TEXT);
	    sb.append(STR_STAGE +" ");
	    sb.append(STR_POST + " ");
	    sb.append(STR_NODEADD + " ");
		sb.append(OPT_NODELIST);
		sb.append(OPT_STORAGELIST);
		sb.append(OPT_COMMON );
	    if (desc)
		{
	        sb.append(LSEP);
	        sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
			sb.append(LSEP + STR_STORAGELIST + DSC_STORAGELIST);			
	        sb.append(LSEP);
	    }
  
	    return sb.toString();
	}     

    /**
     * Reached only through "stage.-post.storadd". It requires both the node list and the storage
     * list and adds no description paragraph.
     */
    private static String getUsageText_stage_storadd_post(boolean desc)
    {
	    StringBuffer sb= new StringBuffer();
	    sb.append(CLUVFY_TEXT);
	    sb.append(STR_STAGE +" ");
	    sb.append(STR_POST + " ");
	    sb.append(STR_STORADD + " ");
		sb.append(OPT_NODELIST);
		sb.append(OPT_STORAGELIST);
		sb.append(OPT_COMMON );
	    if (desc)
		{
	        sb.append(LSEP);
	        sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
			sb.append(LSEP + STR_STORAGELIST + DSC_STORAGELIST);			
	        sb.append(LSEP);
	    }
  
	    return sb.toString();
	}     

    /**
     * The only stage builder here that takes just the node list. desc true adds that single
     * argument row and no paragraph.
     */
    private static String getUsageText_stage_netmod_post(boolean desc)
    {
	    StringBuffer sb= new StringBuffer();
	    sb.append(CLUVFY_TEXT);
	    sb.append(STR_STAGE +" ");
	    sb.append(STR_POST + " ");
	    sb.append(STR_NETMOD + " ");
		sb.append(OPT_NODELIST);
		sb.append(OPT_COMMON );
	    if (desc)
		{
	        sb.append(LSEP);
	        sb.append(LSEP + STR_NODELIST + DSC_NODELIST);
	        sb.append(LSEP);
	    }
  
	    return sb.toString();
	}     

}
