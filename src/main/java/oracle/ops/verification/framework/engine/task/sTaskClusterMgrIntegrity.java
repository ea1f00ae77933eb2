/*
 * Checks that the daemon VDMUtil maps from the name ocssd is alive on those nodes of the parent
 * TaskClusterMgrIntegrity that have a CRS install. It prints a node/status table and an overall
 * message, and returns whether the daemon check passed. The parent's node list and result set are
 * shared: getNodesWithCRSInstall is given that result set, and the per-node daemon results are
 * uploaded into it.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.DaemonAliveConstraint;
import oracle.ops.verification.framework.config.InvalidConstraintDataException;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class sTaskClusterMgrIntegrity {
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    /**
     * Declared after s_msgBundle so the bundle is already set when this static initializer runs.
     */
    private static String DAEMON_CHECK =
                    s_msgBundle.getMessage("1051", false);
    static final String LSEP = System.getProperty("line.separator");

    private TaskClusterMgrIntegrity m_genTask;

    /**
     * Constructor to use the parent object's services and data.
     */
    public sTaskClusterMgrIntegrity(TaskClusterMgrIntegrity genTask) {
        m_genTask = genTask;
    }

    /**
     * Verifies that the cluster manager daemon is alive on the nodes
     * with a CRS install and reports the result.
     */
    public boolean performCheck() {
        ReportUtil.sureprintln(LSEP
                               +s_msgBundle.getMessage("4800",
                                                      false));
        ReportUtil.sureblankln();


        ResultSet resultSet = new ResultSet();
        // A null array ends the check at once with false, before any daemon query or summary.
        String[] validNodeArr =
                 VerificationUtil.getNodesWithCRSInstall(m_genTask.m_nodeList,
                                                         m_genTask.m_resultSet);
        if(validNodeArr == null) return false; //nothing else to proceeed to!
        ReportUtil.sureblankln();


        GlobalExecution globalExec=new GlobalExecution();

        // Stays false when constructing or applying the constraint throws, so the failure message
        // is printed.
        boolean cssStatus = false;

        // The constraint is configured from this table instead of from the constraint data
        // segment; KeyData carries the daemon's internal name.
        Hashtable ht = new Hashtable();
        ht.put("Type","ALIVE");
        ht.put("Qualifier","ALIVE");
        ht.put("FallbackAction","SKIP");
        ht.put("KeyData", VDMUtil.getDaemonInternalName("ocssd"));
        String css_disp_name = VDMUtil.getDaemonDisplayName("ocssd");
        ReportUtil.sureprintln(s_msgBundle.getMessage("4801",
                                         false));

        try {
            DaemonAliveConstraint daCon = new DaemonAliveConstraint(ht);
            // The return value drives the final message and result, while the per-node rows come
            // from resultSet.
            cssStatus = daCon.applyConstraint(validNodeArr, resultSet);
            Hashtable rsltHt = resultSet.getResultTable();
            Enumeration enumeration = rsltHt.keys();

            ReportUtil.writeColHeaders(ReportUtil.NODENAME,
                                       ReportUtil.STATUS);

            while(enumeration.hasMoreElements())
            {
                String curNode = (String)enumeration.nextElement();
                Result result = (Result)rsltHt.get(curNode);

                // Any status other than 1 is shown as not alive.
                String dmnStatus = ReportUtil.ALIVE;
                if(result.getStatus() != 1)
                    dmnStatus = ReportUtil.NOTALIVE;

                ReportUtil.writeRecord(curNode, dmnStatus);
            }
            // The line printed here uses resultSet.getStatus, whereas the final message and return
            // value follow cssStatus.
            if(resultSet.getStatus() == 1)
                ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[]{DAEMON_CHECK, css_disp_name}));
            else
            {
                ReportUtil.printResult(s_msgBundle.getMessage("1004",
                                                 false,
                                                 new String[]{DAEMON_CHECK,css_disp_name}));
                ReportUtil.printErrorNodes(resultSet);
            }
            // Runs only when no exception was thrown; otherwise the parent result set gets nothing
            // from this check.
            m_genTask.getResultSet().uploadResultSet(resultSet);
        } catch (InvalidConstraintDataException e) {
            // The exception message is printed, and cssStatus, still false, leads to the failure
            // message below.
            ReportUtil.sureprintln("ERROR: "+ e.getMessage());
            Trace.out("==== InvalidConstraintDataException while checking cluster manager integrity");
        }

        boolean grandStatus = cssStatus;
        ReportUtil.sureblankln();
        if (grandStatus) {
            ReportUtil.sureprintln(s_msgBundle.getMessage("4802", false));
        }
        else
        {
            ReportUtil.sureprintln(s_msgBundle.getMessage("4803", false));
        }

        return grandStatus;
    }
}
