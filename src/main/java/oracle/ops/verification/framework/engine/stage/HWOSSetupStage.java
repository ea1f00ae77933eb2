/*
 * Holds the hardware and OS setup checks, run in any mode other than pre-check. The constructor
 * calls init, which first loads the param manager and node list through Stage and then reads the
 * storage ID list. Stage.verify runs checkSetup first, then calls setTaskList to queue a node
 * connectivity task and a shared storage access task on the nodes that passed. In pre-check mode
 * no tasks are queued, so verify runs none.
 */
package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.param.Argument;

public class HWOSSetupStage extends Stage implements VerificationConstants {
    private TaskNodeConnectivity taskNodeCon;
    private TaskSharedStorageAccess taskSSAccess;
    private String[] m_storageIDlist;

    public void init() throws StageInitException {
        super.init();
        Trace.out("Inside HWOSSetupStage:init()...");

        // check if this is a precheck or postcheck
        if (m_verificationMode != PRE_STAGE_CHECK) {
            // Read only outside pre-check mode, so the field stays null in pre-check; setTaskList
            // reads it only under the same test.
            m_storageIDlist =
                m_paramMgr.getMultiPartArgVal(Argument.ARG_STORAGEIDLIST);
        }
    }

    HWOSSetupStage(int verificationMode) throws StageInitException {
        super(verificationMode);
        init();
    }

    protected void setTaskList() {
        // check if this is a precheck or postcheck
        if (m_verificationMode != PRE_STAGE_CHECK) {
            //create tasks, add them to the task list and initialize
            taskNodeCon = new TaskNodeConnectivity(getValidNodeList(), this);
            taskNodeCon.setTaskType(TaskNodeConnectivity.NODECON);
            taskSSAccess =
                new TaskSharedStorageAccess(getValidNodeList(), this);
            taskSSAccess.setStorageIDlist(m_storageIDlist);
            addToCurrentTaskSet(new Task[] { taskNodeCon, taskSSAccess });
        }
    }

    public void generateReport() {
    }

}
