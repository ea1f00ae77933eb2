/*
 * Holds the pre-install checks for the database, which act only in pre-check mode; in any other
 * mode nothing is read and no task is queued. The constructor calls init, which loads the param
 * manager and node list through Stage and then reads the Oracle home, the CFS flag and the OSDBA
 * and inventory groups. Stage.verify calls setTaskList after checkSetup has set the valid nodes.
 * setTaskList builds each task on those nodes and queues them in this order: admin privileges,
 * node connectivity, system requirements, then CFS integrity if needed, CRS integrity, and node
 * app creation, which depends on the requested release.
 */
package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskSystemRequirements;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.util.VerificationUtil;

public class RDBMSInstallStage extends Stage {
    private TaskAdminPrivileges taskUserEquiv;
    private TaskAdminPrivileges taskAdminPriv;
    private TaskNodeConnectivity taskNodeReach;
    private TaskNodeConnectivity taskNodeCon;
    private TaskSystemRequirements taskSysReq;
    private TaskCFSIntegrity taskCFSIntg;
    private TaskClusterMgrIntegrity taskCluMgrIntg;
    private TaskCRSIntegrity taskCRSIntg;
    private TaskNodeAppCreation taskNodeApp;
    private String m_oracleHome;
    private boolean m_oracleHomeOnCFS; // true if the Oracle home is on CFS
    private String m_osdba;
    private String m_oraInv;

    public void init() throws StageInitException {
        super.init();
        Trace.out("Inside RDBMSInstallStage:init()...");

        // check if this is the precheck mode
        if (m_verificationMode == PRE_STAGE_CHECK) {
            // These fields are filled only in pre-check mode. Otherwise they keep their defaults
            // of null and false, which is harmless because setTaskList uses them only in the same
            // mode.
            m_oracleHome = m_paramMgr.getSinglePartArgVal(Argument.ARG_ORACLEHOME);
            Trace.out("==== ParamManager reports Oracle Home as: " + m_oracleHome);
            // This flag decides both whether the CFS integrity task is built and whether it is
            // queued.
            m_oracleHomeOnCFS = m_paramMgr.checkArgCfsOh();
            Trace.out("==== ParamManager reports OracleHome-On-CFS as: " +
                      m_oracleHomeOnCFS);
            m_osdba = m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_OSDBA);
            Trace.out("==== ParamManager reports OSDBA as: " + m_osdba);
            m_oraInv =
                    m_paramMgr.getSinglePartArgVal(Argument.ARG_GROUP_ORAINV);
            Trace.out("==== ParamManager reports ORAINV as: " + m_oraInv);
        }
    }

    RDBMSInstallStage(int verificationMode) throws StageInitException {
        super(verificationMode);
        init();
    }

    protected void setTaskList() {
        // check if this is the pre db inst mode
        if (m_verificationMode == PRE_STAGE_CHECK) {
            taskAdminPriv =
                    new TaskAdminPrivileges(getValidNodeList(), "db_inst", this);
            // The groups read in init are passed on unchanged, so a group that was not given
            // reaches the task as whatever the param manager returned.
            taskAdminPriv.setOSDBA(m_osdba);
            taskAdminPriv.setOraInv(m_oraInv);
            taskNodeCon = new TaskNodeConnectivity(getValidNodeList(), this);
            taskNodeCon.setTaskType(TaskNodeConnectivity.NODECON);
            // if oracle home is on cfs add cfs integrity task
            // else don't add
            if (m_oracleHomeOnCFS)
                taskCFSIntg =
                        new TaskCFSIntegrity(getValidNodeList(), m_oracleHome,
                                             this);

            taskSysReq =
                    new TaskSystemRequirements(getValidNodeList(), this);
            taskSysReq.setProduct("database");
            taskSysReq.setOracleHomeLocation(m_oracleHome);
            taskCRSIntg = new TaskCRSIntegrity(getValidNodeList(), this);
            taskCluMgrIntg =
                    new TaskClusterMgrIntegrity(getValidNodeList(), this);
            taskNodeApp = new TaskNodeAppCreation(getValidNodeList(), this);
            // The tasks are queued in the order verify meets them, since verify takes the front
            // element of the task set on each pass.
            addToCurrentTaskSet(new Task[] { taskAdminPriv, taskNodeCon,
                                taskSysReq });
            if (m_oracleHomeOnCFS)
                addToCurrentTaskSet(taskCFSIntg);
            addToCurrentTaskSet(taskCRSIntg);
            // The node app check is queued when no release was requested, or when the request
            // matches "10gR2" ignoring case; for example, "10GR2" matches. Any other release
            // string skips it.
            String reqRel = VerificationUtil.getRequestedRelease();
            if (reqRel == null || reqRel.equalsIgnoreCase("10gR2")) {
                Trace.out("==== Nodeapp check added for pre dbinst check");
                addToCurrentTaskSet(taskNodeApp);
            }
        }
    }

    /**
     * Left empty, so this stage prints no report of its own, though verify still calls it before
     * reading the overall status.
     */
    public void generateReport() {
    }
}
