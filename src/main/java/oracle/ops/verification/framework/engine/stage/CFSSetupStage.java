package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.param.Argument;

/**
 * @ingroup CFSSetupStage
 * @brief
 * This is a concrete subclass of <code>Stage</code>. CFSSetupStage is an 
 * important stage in CVU, it corresponds to the following verification types 
 * <p>
 * This class has the following role to play:
 * <ul>
 * <li> Represents various checks that needs to be made pre or post 
 * cluster configuration (these stages are pre cfssetup and 
 * post cfssetup in CVU terms).
 * <li> Not exposed to the outer world as this is declared package private
 * <li> <code>StageFactory</code> methods will create an instance of this class
 * if requested.
 * <li> <code>VerifyFactory</code> methods will use the interface Stage to use 
 * this instance via polymorphism.
 * </ul>
 * <p>
 * During instantiation superclass constructor Stage::Stage() is called 
 * which typically invokes init() method of the superclass and then calls 
 * CFSSetupStage::init().
 * <p>
 */
public class CFSSetupStage extends Stage {
	// CFS Tasks
	private TaskNodeConnectivity taskNodeCon ;
	private TaskSharedStorageAccess taskSSAccess ;
	private TaskCFSIntegrity taskCFSIntg ;

	private String [] m_CFSstorageLocation;
	private String m_fileSystem ;

	/**
	 * Mode 1 reads the storage ID list for the pre-setup checks; any other mode reads one file
	 * system for the integrity check. Fields for the other mode stay null.
	 */
	public void init() throws StageInitException {
		super.init();
		Trace.out("Inside CFSSetupStage:init()...");
		if ( m_verificationMode == PRE_STAGE_CHECK ) {
		    m_CFSstorageLocation = 
		    m_paramMgr.getMultiPartArgVal(
		    Argument.ARG_STORAGEIDLIST);
		    Trace.out("==== ParamManager reports CFS storage location list as " + m_CFSstorageLocation);
		} else {
		    m_fileSystem = m_paramMgr.getSinglePartArgVal(
			    	Argument.ARG_FILESYSTEM);
	    	    Trace.out("==== ParamManager reports File System as: " + m_fileSystem);
		}
	}

	/**
	 * init() is called again after super(verificationMode), so code added to init() may run twice.
	 */
	CFSSetupStage(int verificationMode) throws StageInitException {
		super(verificationMode) ;
		init();
	}

	protected void setTaskList() {
	    // Mode 1 adds node connectivity (type 0) and shared-storage access tasks in that order;
	    // any other mode adds only the CFS integrity task on the named file system.
	    if( m_verificationMode == PRE_STAGE_CHECK ) {
		taskNodeCon = 
		    new TaskNodeConnectivity(getValidNodeList(), this);
		taskNodeCon.setTaskType(TaskNodeConnectivity.NODECON);

		taskSSAccess =
		    new TaskSharedStorageAccess(getValidNodeList(), this);
		taskSSAccess.setStorageIDlist(m_CFSstorageLocation);
		addToCurrentTaskSet(new Task [] {taskNodeCon, taskSSAccess});
	    } else {
		taskCFSIntg = new TaskCFSIntegrity(
						getValidNodeList(), 
						m_fileSystem, 
						this );
		addToCurrentTaskSet(taskCFSIntg);
	    }
	}

	/**
	 * No stage-specific report output; this empty body leaves reporting to the tasks and the
	 * framework.
	 */
	public void generateReport() {
	}
}
