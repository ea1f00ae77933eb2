package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskOCRIntegrity;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.engine.task.TaskSystemRequirements;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * @ingroup ClusterSvcSetupStage
 * @brief
 * This is important stage in CVU, it corresponds to the following verification types 
 * <p>
 * This class has the following role to play:
 * <ul>
 * <li> Represents various checks that needs to be made with regard to setup of
 * cluster service.  Pre and Post checks are done with regard to <i>crs_inst</i>
 * and <i>crsinst</i> stages of CVU.
 * <li> Not exposed to the outer world as this is declared package private
 * <li> <code>StageFactory</code> methods will create an instance of this class
 * if requested.
 * <li> <code>VerifyFactory</code> methods will use the interface Stage to use 
 * this instance via polymorphism.
 * </ul>
 * <p>
 * During instantiation superclass constructor Stage::Stage() is called 
 * which typically invokes init() method of the superclass and then calls 
 * ClusterSvcSetupStage::init().
 * <p>
 */
public class ClusterSvcSetupStage extends Stage {
	// Cluster Service Setup Tasks
	private TaskAdminPrivileges taskAdminPriv ;
	private TaskNodeConnectivity taskNodeCon ;
	private TaskSharedStorageAccess taskSSAccessOCR ;
	private TaskSharedStorageAccess taskSSAccessVdisk ;
	private TaskSystemRequirements taskSysReq ;
	private TaskCFSIntegrity taskCFSIntg ;

	// Cluster Integrity Tasks
	private TaskClusterMgrIntegrity taskCluMgrIntg ;
	private TaskClusterIntegrity taskCluIntg ;
	private TaskOCRIntegrity taskOCRIntg ;
	private TaskCRSIntegrity taskCRSIntg ;
	private TaskNodeAppCreation taskNodeApp ;

	private String m_OCRlocation ;
	private String m_VdiskLocation ;
	private String m_CRSHomeLocation ;
	private String m_osdba;
	private String m_oraInv;

	/**
	 * Only mode 1 reads its arguments; in other modes these location and group fields stay null.
	 */
	public void init() throws StageInitException {
		super.init();
		Trace.out("Inside ClusterSvcSetupStage:init()...");
		if ( m_verificationMode == PRE_STAGE_CHECK ) {
		    m_OCRlocation	= 
	    	m_paramMgr.getSinglePartArgVal(
	    	Argument.ARG_OCRLOCATION) ;
	    	    Trace.out("==== ParamManager reports OCR storage location as " + 
					m_OCRlocation);

	    	    m_VdiskLocation = 
	    	    m_paramMgr.getSinglePartArgVal(
	    	    Argument.ARG_VOTINGDISK) ;
	    	    	Trace.out("==== ParamManager reports Voting Disk location as " + 
				m_VdiskLocation);

	    	    m_CRSHomeLocation = 
	    	    m_paramMgr.getSinglePartArgVal(
	    	    Argument.ARG_CRSHOME) ;
	    	    	Trace.out("==== ParamManager reports CRS Home location as: " + 
				m_CRSHomeLocation);

				m_osdba = m_paramMgr.getSinglePartArgVal(
					Argument.ARG_GROUP_OSDBA);
	    	    	Trace.out("==== ParamManager reports OSDBA as: " + m_osdba);

	    		m_oraInv = m_paramMgr.getSinglePartArgVal(
	    					Argument.ARG_GROUP_ORAINV);
	    	    	Trace.out("==== ParamManager reports ORAINV as: " + m_oraInv);
		}
	}

	ClusterSvcSetupStage(int verificationMode) throws StageInitException {
		super(verificationMode) ;
		init();
	}

	/**
	 * The superclass result is ignored; success is judged only by how many nodes stay valid after
	 * these checks.
	 */
	protected boolean checkSetup() {
		super.checkSetup();

		String [] validNodesPreCRSchk = getValidNodeList() ;
		// A null or empty valid list means no node can be checked, so setup fails at once.
		if ( validNodesPreCRSchk == null || 
			validNodesPreCRSchk.length == 0 )
		    return false;

		if( m_verificationMode == PRE_STAGE_CHECK ) {
		    Trace.out("==== Skipping CRS home check. n/a for pre check");
		    // The pre check succeeds only if every requested node stayed valid, for example 3 of 4
		    // valid gives false, though the remaining 3 stay in the valid list.
		    return validNodesPreCRSchk.length == getNodeList().length ;
		}

		// For post check using crs_inst and crsinst level check for
		// existence of CRS home
		String [] nodesWithCRSinstall =
		    VerificationUtil.getNodesWithCRSInstall(
				validNodesPreCRSchk, m_resultSet);

		// The valid list is replaced before the null test, so when no result comes back the stage
		// is left with a null valid list.
		setValidNodeList(nodesWithCRSinstall);

		if (nodesWithCRSinstall == null) {
		    return false;
		}

		// Succeeds only if every requested node has a CRS install; nodes without one are already
		// dropped from the valid list.
		return nodesWithCRSinstall.length == getNodeList().length;
	}

	protected void setTaskList() {
	    if( m_verificationMode == PRE_STAGE_CHECK ) {
		taskAdminPriv =
		    new TaskAdminPrivileges(getValidNodeList(), "crs_inst",
						this);
		taskAdminPriv.setOSDBA(m_osdba);
		taskAdminPriv.setOraInv(m_oraInv);

		taskNodeCon = 
		    new TaskNodeConnectivity(getValidNodeList(), this);
		taskNodeCon.setTaskType(TaskNodeConnectivity.NODECON);

		// Shared-storage tasks are built and added only for locations that were supplied, so a
		// null location never reaches the task. Only a stat check is done, not a writability
		// check.
		if (m_OCRlocation != null) {
		    taskSSAccessOCR =
		    	new TaskSharedStorageAccess(getValidNodeList(), this);
		    taskSSAccessOCR.setStorageID(m_OCRlocation);
		    // we are doing stat check only for the CRS/OCR installation
		    taskSSAccessOCR.setCheckWritableFS(false);
		}

		if (m_VdiskLocation != null) {
		    taskSSAccessVdisk =
		    	new TaskSharedStorageAccess(getValidNodeList(), this);
		    taskSSAccessVdisk.setStorageID(m_VdiskLocation);
		    // we are doing stat check only for the CRS/OCR installation
		    taskSSAccessVdisk.setCheckWritableFS(false);
		}

		taskSysReq = new TaskSystemRequirements(getValidNodeList(), this);
		// The product is fixed to "crs" for this stage, whatever product argument was given.
		taskSysReq.setProduct("crs"); 
		taskSysReq.setCRSHomeLocation(m_CRSHomeLocation);
		taskSysReq.setOCRlocation(m_OCRlocation);
		taskSysReq.setVdiskLocation(m_VdiskLocation);

		// Order of tasks: admin privileges and connectivity first, then optional OCR and
		// voting-disk access, then system requirements.
		addToCurrentTaskSet(new Task [] {taskAdminPriv, taskNodeCon});
		if (m_OCRlocation != null)
		    addToCurrentTaskSet(taskSSAccessOCR);

		if (m_VdiskLocation != null)
		    addToCurrentTaskSet(taskSSAccessVdisk);

		addToCurrentTaskSet(taskSysReq);
	    } else
		{
		    taskCluMgrIntg = new TaskClusterMgrIntegrity(
					getValidNodeList(), this);
		    taskCluIntg = 
			new TaskClusterIntegrity(getValidNodeList(), this);
		    taskOCRIntg = new TaskOCRIntegrity(getValidNodeList(), this);
		    taskCRSIntg = new TaskCRSIntegrity(getValidNodeList(), this);
		    taskNodeApp = new TaskNodeAppCreation(getValidNodeList(), 
						this);
		    // The nodeapp creation task is only added to the post
		    // crsinst stage when the active CRS version is 10.2
		    String actCRSVer = VerificationUtil.getCRSActiveVersion();
		    // A null active version, or any version not starting with "10.2", leaves out the
		    // node-app task; the object is still built but not added.
		    if (actCRSVer != null && actCRSVer.startsWith("10.2")) {
			Trace.out("==== Adding nodeapp task to post crsinst stage");
			addToCurrentTaskSet(new Task[]{taskCluMgrIntg, 
						taskCluIntg, taskOCRIntg, 
						taskCRSIntg, taskNodeApp});
		    } else {
			addToCurrentTaskSet(new Task[]{taskCluMgrIntg, 
						taskCluIntg, taskOCRIntg, 
						taskCRSIntg});
    		    }
		}
	}

	public void generateReport() {
	}
}
