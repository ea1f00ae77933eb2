package oracle.ops.verification.framework.config;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class provides general purpose static methods to retrieve info from
 * Verification Data Manager. This is similar to common but it is absolutely
 * designed for Verification framework only. Framework developer can add any
 * new method into this class based on his/her needs.
 */

public class VDMUtil
{
    /**
     * Cached once when the class loads. getConstraintDataFilename compares paths against this
     * separator.
     */
    static String s_fsep = System.getProperty("file.separator");
    static String BRANCH_PEER = "peer_compatibility";
    static String TAG_10gR1 = "10gR1";
    static AdminDataSegment s_admDataSeg;
    
    /**
     * This is a static block designed to create admin data segment for the first
     * time only, so that it need not be fetched every time a method of this
     * class is invoked.
     */
    static
    {
        // Runs once when the class loads. If it fails, an unchecked InvalidDataFileException is
        // thrown from the static block, so the class cannot be initialised and every later use of
        // VDMUtil fails.
        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try {
            s_admDataSeg = 
                (AdminDataSegment) vdm.getDataSegment(vdm.ADMIN_DATA);
        }catch(InvalidDataSegmentException e) {
            Trace.out( e.getClass().getName() + ": " + e.getMessage());
            Trace.out("==== Can not proceed without adminDataSegment");
            String err = "ERROR!! Unable to construct admin data segment. ";
            System.out.println(err);
            // Halt execution as there is no way that framework can survive
            // with no admin data segment
            throw new InvalidDataFileException(err+e.getMessage());
        }
    }

    /**
     * This returns the command string specified for remote execution for cluster
     * nodes. i.e.: PROP_REM_COMMAND in the CV admin data file.
     */
    public static String getCmd4RemExec()
    {
        Trace.out("==== getCmd4RemExec() called...");
        String remCmd = null;
        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try
        {
            // Goes through the manager on each call instead of using s_admDataSeg. A load failure
            // is only traced, and the method then returns null.
            AdminDataSegment ads = (AdminDataSegment)
                vdm.getDataSegment(vdm.ADMIN_DATA);
            remCmd = ads.getProperty("rem_command");
        }
        catch(InvalidDataSegmentException e)
        {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
        }
        Trace.out("==== PROP_REM_COMMAND = '" + remCmd + "'");
        return remCmd;
    }

    /**
     * This returns the services command file names specified for given remote
     * execution for cluster nodes.
     */
    public static String[] getCmdFiles4RemExec()
    {
        String filesStr = null;
        Trace.out("==== getCmdFiles4RemExec() called...");
        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try
        {
            AdminDataSegment ads = (AdminDataSegment)
                vdm.getDataSegment(vdm.ADMIN_DATA);
            filesStr = ads.getProperty("rem_cmd_files");
        }
        catch(InvalidDataSegmentException e)
        {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
        }
        Trace.out("==== PROP_REM_CDMFILES = '" + filesStr + "'");
        // Null means the property is missing or the segment failed to load; callers must tell this
        // apart from the empty array below.
        if (filesStr == null)
        {
            return null;
        }
        
        // For example "a,b" gives {"a","b"}. A null token vector gives an empty array, not null.
        Vector vector = VerificationUtil.getTokens(filesStr, ",");
        String[] cmdFiles;
        if(vector!=null)
        {
            cmdFiles = new String[vector.size()];
            for(int i=0; i<vector.size(); i++)
            {
                cmdFiles[i] = (String)vector.elementAt(i);
            }
        }
        else
        {
            cmdFiles = new String[0];	
        }
        return cmdFiles;
    }

    /**
     * Returns the absolute data file name (along with path) for admin data
     */
    public static String getAdminDataFilename()
    {
        String cvhome = VerificationUtil.getCVHome();
        // No separator is added after cvhome here, unlike in getConstraintDataFilename, so this
        // path is only right if getCVHome() already ends with one.
        String fullpath = cvhome + "cv" + s_fsep + "cvdata" + s_fsep + "admin.xml";
        Trace.out("==== Admin data file: "+fullpath);
        return fullpath;
    }
    
    /**
     * Returns the default name of the contraint data file associated.
     */
    public static String getConstraintDataFilename()
    {
        String cvhome = VerificationUtil.getCVHome();
        VerificationDataManager vdm = VerificationDataManager.getInstance();
        String confile = null;
        try
        {
            AdminDataSegment ads = (AdminDataSegment) vdm.getDataSegment(vdm.ADMIN_DATA);
            confile = ads.getProperty("file_constraints_xml");
        }
        catch(InvalidDataSegmentException e)
        {
            // The default is used only when the segment cannot be loaded. If the segment loads but
            // the property is absent, confile stays null and the startsWith call below throws a
            // NullPointerException.
            confile = "constraints.xml";
            Trace.out(e.getMessage()+". Going with the default" + confile);
        }
        // Makes sure there is exactly one separator between home and file. For example "/home"
        // plus "/c.xml" gives "/home/cv/cvdata/c.xml".
        if(!cvhome.endsWith(s_fsep)) cvhome += s_fsep;
        if(confile.startsWith(s_fsep)) confile = confile.substring(s_fsep.length());
        String fullpath = cvhome + "cv" + s_fsep + "cvdata" + s_fsep + confile;
        Trace.out("==== Constraint data file: "+fullpath);
        return fullpath;        
    }

    /**
     * This returns the default OCR version as specified in the properties file.
     * i.e.: PROP_DEF_OCR_VERSION in the CV admin data file.
     */
    public static String getDefaultOCRVersion()
    {
        Trace.out("==== getDefaultOCRVersion() called...");
        String ocrVer = null;
        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try
        {
            AdminDataSegment ads = (AdminDataSegment)
                vdm.getDataSegment(vdm.ADMIN_DATA);
            ocrVer = ads.getProperty("def_ocr_ver");
        }
        catch(InvalidDataSegmentException e)
        {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
        }
        Trace.out("==== PROP_DEF_OCR_VERSION = '" + ocrVer + "'");
        return ocrVer;
    }

    /**
     * This returns the branch name for database system requirements, built
     * from the distribution ID and the release tag.
     */
    public static String getSysReqBranchNameForDatabase()
    {
        String disTag = VerificationUtil.getUniqueDistributionID();
        String brnName = "SystemRequirement_db_" + disTag + getReleaseTag();
        Trace.out("==== SysReq branch name for Database: " + brnName);
        return brnName;
    }

    /**
     * This returns the branch name for CRS system requirements, built
     * from the distribution ID and the release tag.
     */
    public static String getSysReqBranchNameForCrs()
    {
        String disTag = VerificationUtil.getUniqueDistributionID();
        String brnName = "SystemRequirement_crs_" + disTag + getReleaseTag();
        Trace.out("==== SysReq branch name for CRS: " + brnName);
        return brnName;
    }

    /**
     * This returns the branch name for peer compatibility, built from the
     * distribution ID and the release tag.
     */
    public static String getPeerBranchName()
    {
        String disTag = VerificationUtil.getUniqueDistributionID();
        String brnName = BRANCH_PEER + "_" + disTag + getReleaseTag();
        Trace.out("==== Peer branch name: " + brnName);
        return brnName;
    }

    /**
     * Returns the release tag to be used in the branch names in constraints.xml
     * file.
     */
    static String getReleaseTag()
    {
        String relTag = "";
        String reqRel = VerificationUtil.getRequestedRelease();
        // 10gR2 gets no suffix and any other release gets "_<release>". For example "10gR1" gives
        // "_10gR1", and null gives "".
        if((reqRel != null) && !reqRel.equalsIgnoreCase("10gR2"))
        {   // Not 10gR2, append the requested release
            relTag = relTag + "_" + reqRel;
        }
        return relTag;
    }

    /**
     * This method returns the name of Branch ID from the Properties files. This
     * has to be predefined in the CV Admin data file to use this method.
     */
    public static String getBranchName(String branchID)
    {
        String brName = null;
        if(branchID == null)
        {
            Trace.out("==== Received requeste for brach with null brachID");
            return null;
        }

        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try
        {
            AdminDataSegment ads = (AdminDataSegment)
                vdm.getDataSegment(vdm.ADMIN_DATA);
            brName = ads.getProperty(branchID);
        }
        catch(InvalidDataSegmentException e)
        {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
        }
        Trace.out("==== PROP '" + branchID + "' = '" + brName+"'");
        return brName;
    }

    /**
     * Returns the default group for oracle inventory location as specified in
     * the CV Admin data file.  i.e. PROP_DEF_GROUP_OINSTALL
     */
    public static String getDefaultOraInvGroup()
    {
        // Reads the segment cached at class load; these getters do not reload it.
        String oraInvGrp = s_admDataSeg.getProperty("def_group_oinstall");
        Trace.out("==== PROP_DEF_GROUP_OINSTALL = '" + oraInvGrp + "'");
        return oraInvGrp;
    }

    /**
     * Returns the default group for oracle DBA as specified in the CV Admin data
     * file.  i.e. PROP_DEF_GROUP_DBA
     */
    public static String getDefaultDbaGroup()
    {
        String dbaGrp = s_admDataSeg.getProperty("def_group_dba");
        Trace.out("==== PROP_DEF_GROUP_DBA = '" + dbaGrp + "'");
        return dbaGrp;
    }

    /**
     * Returns the default group for oracle operators specified in the CV Admin
     * data file.  i.e. PROP_DEF_GROUP_OPER
     */
    public static String getDefaultOperGroup()
    {
        String operGrp = s_admDataSeg.getProperty("def_group_oper");
        Trace.out("==== PROP_DEF_GROUP_OPER = '" + operGrp + "'");
        return operGrp;
    }

    /**
     * Returns the default TEMP directory specified in the CV Admin data file.
     * i.e. PROP_DEF_DIR_TEMP
     */
    public static String getDefaultTmpDir()
    {
        String tmpdir = s_admDataSeg.getProperty("def_dir_temp");
        Trace.out("==== PROP_DEF_DIR_TEMP = '" + tmpdir + "'");
        return tmpdir;
    }

    /**
     * Returns the location for cluster verfication app specified in the CV Admin data file.
     * i.e. PROP_XCHK_APP_LOC
     */
    public static String getXCheckAppLoc()
    {
        String xChkAppLoc = null;

        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try
        {
            AdminDataSegment ads = (AdminDataSegment)
                vdm.getDataSegment(vdm.ADMIN_DATA);
            xChkAppLoc = ads.getProperty("xcheck_app_location");
        }
        catch(InvalidDataSegmentException e)
        {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
        }
        Trace.out("==== PROP_XCHK_APP_LOC = '" + xChkAppLoc + "'");
        return xChkAppLoc;
    }

    /**
     * Returns the location for default ssh application specified in the CV Admin data file.
     * i.e. PROP_DEF_SSH_APP
     */
    public static String getDefaultSsh()
    {
        String app = null;

        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try
        {
            AdminDataSegment ads = (AdminDataSegment)
                vdm.getDataSegment(vdm.ADMIN_DATA);
            app = ads.getProperty("def_ssh_app");
        }
        catch(InvalidDataSegmentException e)
        {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
        }
        Trace.out("==== PROP_DEF_SSH_APP = '" + app + "'");
        return app;
    }

    /**
     * Returns the location for default scp application specified in the CV Admin data file.
     * i.e. PROP_DEF_SCP_APP
     */
    public static String getDefaultScp()
    {
        String app = null;

        VerificationDataManager vdm = VerificationDataManager.getInstance();
        try
        {
            AdminDataSegment ads = (AdminDataSegment)
                vdm.getDataSegment(vdm.ADMIN_DATA);
            app = ads.getProperty("def_scp_app");
        }
        catch(InvalidDataSegmentException e)
        {
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
        }
        Trace.out("==== PROP_DEF_SCP_APP = '" + app + "'");
        return app;
    }
    
    /**
     * Returns the internal name for given daemon name from xml file.
     */
    public static String getDaemonInternalName(String daemon_name)
    {
        String intr_name = null;
        // Only crsd, ocssd and evmd are known, in any letter case; any other name returns null. A
        // null daemon_name throws a NullPointerException.
        if (daemon_name.equalsIgnoreCase("crsd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_CRS");
        else if (daemon_name.equalsIgnoreCase("ocssd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_CSS");
        else if (daemon_name.equalsIgnoreCase("evmd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_EVM");
        
        Trace.out("==== Internal name for daemon '"+daemon_name+"' is: "+intr_name);
        return intr_name;
    }
 
    /**
     * Returns the display name for given daemon name from xml file.
     */
    public static String getDaemonDisplayName(String daemon_name)
    {
        String disp_name = null;
        if (daemon_name.equalsIgnoreCase("crsd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_CRS");
        else if (daemon_name.equalsIgnoreCase("ocssd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_CSS");
        else if (daemon_name.equalsIgnoreCase("evmd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_EVM");
        
        Trace.out("==== Display name for daemon '"+daemon_name+"' is: "+disp_name);
        return disp_name;
    }
}
