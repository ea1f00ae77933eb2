package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Pattern;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.sGPFSSharedVerifyStrategy;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Platform-specific check for TaskCFSIntegrity. It reads and writes that task's node list, file
 * system and result set directly.
 */
public class sTaskCFSIntegrity {
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    static final String LSEP = System.getProperty("line.separator");
    private TaskCFSIntegrity m_genTask;
    private String m_absOcfsConf = "/etc/ocfs.conf";
    String chkcfgcmd = "/sbin/chkconfig --list \\\"\"|\"\\\" grep ocfs";
    String guidcmd = "grep guid /etc/ocfs.conf";

    /**
     * Constructor to use the parent object's service and data.
     */
    public sTaskCFSIntegrity(TaskCFSIntegrity genTask) {
        m_genTask = genTask;

    }

    /**
     * Perform the appropriate test.
     */

    public boolean performCheck() {
        // The return value is the parent's allSuccess(), so it also reflects results recorded on
        // that result set before this call.
        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4500", false));
        ReportUtil.sureblankln();

        GlobalExecution globExec = new GlobalExecution();
        Hashtable ht = null;
        Enumeration enumeration = null;
        sGPFSSharedVerifyStrategy checkShared = new sGPFSSharedVerifyStrategy();
        StorageInfo sInfo = new StorageInfo();
        try {
            // A shared file system adds a status 1 entry under an empty key; otherwise a status 2
            // entry is added. If isShared throws, the status 2 entry is added and the access check
            // below still runs.
            if (checkShared.isShared(m_genTask.m_fileSystem, m_genTask.m_nodeList) == true)
                m_genTask.getResultSet().addResult("", 1);
            else {
                m_genTask.getResultSet().addResult("GPFSShared Verify Strategy",
                                     2);
            }

        } catch (Exception ignore) {
            m_genTask.getResultSet().addResult("GPFSShared Verify Strategy",
                                 2);
        }

        // STORAGE_ACCESS:
        TaskSharedStorageAccess taskSSAccess =
            new TaskSharedStorageAccess(m_genTask.m_nodeList);

        // The single configured file system is the only storage ID checked for access.
        String[] fileSystemList = new String[] {m_genTask.m_fileSystem};
        taskSSAccess.setStorageIDlist(fileSystemList);

        taskSSAccess.performTask();
        ResultSet ssaRset = taskSSAccess.getResultSet();
        Trace.out("==== Uploading results from ssaRset");
        m_genTask.m_resultSet.uploadResultSet(ssaRset);

        return m_genTask.m_resultSet.allSuccess();

    }

    /**
     * Extracts the host guid from a line containing the "guid"
     * designation from "/etc/ocfs.conf".
     *
     * @param guid A string containing the line which contains the "guid"
     *        designation.
     * @return The trailing part of the line holding the guid, or null if the
     *         line does not match "guid = ".
     */
    private String getHostGuid(String guid) {
        String hstGuid = null;

        Trace.out ("==== Trying to extract host-guid from: "+guid);
        // Pattern.matches must match the whole line; the leading and trailing ".*" let "guid = "
        // appear anywhere in it.
        boolean bMatched = Pattern.matches(".*guid = .*", guid);
        if (bMatched)
            hstGuid=guid.substring((guid.length()*10)/16);
        return hstGuid;
    }// getHostGuid

    /**
     * Parses the output of a chkconfig command by searching for the
     * "N:on" / "N:off" strings for runlevels 3, 4 and 5 and updates a
     * string array with the result.
     *
     * @param chkCfgTxt  Specifies a string containing the output from a
     *        chkconfig commands executed on one record.
     * @param cfgRes     A small array to hold the run state configuration for
     *        levels 3, 4 & 5.
     * @return boolean containing the configuration result where
     *         "true" represents normal, "false" an exception case.
     */
    private boolean checkRunLevel(String chkCfgTxt, String[] cfgRes) {
        boolean chkFailed = false;

        Trace.out ("==== Parsing run-level output '"+chkCfgTxt+"'");
        // Only runlevels 3, 4 and 5 are examined, stored at cfgRes[0..2], so cfgRes needs at least
        // three slots. "on" is tested first, so a line holding both "3:on" and "3:off" records ON.
        // An off or missing level fails the check, but all three slots are still filled.
        for (int rl=3;rl<6;rl++) {
            if(-1 != chkCfgTxt.indexOf(rl+":on"))
                cfgRes[rl-3]=ReportUtil.ON;
            else if(-1 != chkCfgTxt.indexOf(rl+":off")) {
                cfgRes[rl-3]=ReportUtil.OFF;
                chkFailed=true;
            }
            else {
                cfgRes[rl-3]=ReportUtil.UNKNOWN;
                chkFailed=true;
            }
        }
        return(!chkFailed);
    }

}
