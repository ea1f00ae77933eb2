/*
 * Holds admin settings as string name/value pairs in a map; AdminLoader creates the segment and
 * fills it through the package-private setProperty, and other code reads values by key or walks
 * the key names, with the constants giving the expected property names.
 */
package oracle.ops.verification.framework.config;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Admin data for the product
 */
public class AdminDataSegment extends DataSegment {
    public final static String PROP_DEF_USER_ORACLE = "def_user_oracle";

    public final static String PROP_DEF_USER_NOBODY = "def_user_nobody";

    public final static String PROP_DEF_GROUP_DBA = "def_group_dba";

    public final static String PROP_DEF_GROUP_OPER = "def_group_oper";

    public final static String PROP_DEF_GROUP_OINSTALL = "def_group_oinstall";

    public final static String PROP_DEF_DIR_TEMP = "def_dir_temp";
    
    public final static String PROP_XCHK_APP_LOC = "xcheck_app_location";
        
    public final static String PROP_DEF_SSH_APP = "def_ssh_app";
        
    public final static String PROP_DEF_SCP_APP = "def_scp_app";

    public final static String PROP_REM_COMMAND = "rem_command";
        
    public final static String PROP_REM_CDMFILES = "rem_cmd_files";
        
    public final static String PROP_FILE_CONSTRAINTS = "file_constraints_xml";

    public final static String PROP_DEF_OCR_VERSION = "def_ocr_ver";

    public final static String BRANCH_SYSREQ_CRS = "SystemRequirement_crs";
               
    public final static String BRANCH_SYSREQ_DB  = "SystemRequirement_db";
               
    /**
     * Maps property name to value; both are stored as strings.
     */
    private HashMap m_hmdata;

    AdminDataSegment(String name) {
        super(name);
        m_hmdata = new HashMap();
    }

    /**
     * A repeated key replaces the earlier value, so the last loaded entry wins.
     */
    void setProperty(String key, String value) {
        m_hmdata.put(key, value);
    }

    /**
     * Returns null for a key that was never set.
     */
    public String getProperty(String key) {
        return (String) m_hmdata.get(key);
    }

    /**
     * Iteration order follows HashMap, so it is unspecified.
     */
    public Iterator getPropertyList() {
        return m_hmdata.keySet().iterator();
    }
}
