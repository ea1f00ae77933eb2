package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.param.Argument;

/**
 * @ingroup DBConfigStage
 * @brief
 * This is a concrete subclass of <code>Stage</code>. DBConfigStage is an 
 * important stage in CVU, it corresponds to the following verification types 
 * <p>
 * This class has the following role to play:
 * <ul>
 * <li> Represents various checks that needs to be made pre database creation stage
 * <li> Not exposed to the outer world as this is declared package private
 * <li> <code>StageFactory</code> methods will create an instance of this class
 * if requested.
 * <li> <code>VerifyFactory</code> methods will use the interface Stage to use 
 * this instance via polymorphism.
 * </ul>
 * <p>
 * During instantiation superclass constructor Stage::Stage() is called 
 * which typically invokes init() method of the superclass and then calls 
 * DBConfigStage::init().
 * <p>
 */
public class DBConfigStage extends Stage {
	// Tasks for database configuration
	private TaskAdminPrivileges taskAdminPriv ;
	private TaskNodeConnectivity taskNodeCon ;
	private TaskCFSIntegrity taskCFSIntg ;
	private TaskCRSIntegrity taskCRSIntg ;

	private String m_oracleHome;

	public void init() throws StageInitException {
		super.init();
		Trace.out("Inside DBConfigStage:init()...");
		// Only mode 1 reads the Oracle home; in other modes it stays null.
		if ( m_verificationMode == PRE_STAGE_CHECK ) {
		    m_oracleHome = m_paramMgr.getSinglePartArgVal(
					Argument.ARG_ORACLEHOME);
		    Trace.out("==== ParamManager reports Oracle Home as: " 
						+ m_oracleHome);
		}
	}

	DBConfigStage(int verificationMode) throws StageInitException {
		super(verificationMode);
		init();
	}

	protected void setTaskList() {
	    // Only mode 1 gets tasks: admin privileges for "db_config", node connectivity type 0 and
	    // CRS integrity. Other modes add no tasks, and taskCFSIntg is never assigned.
	    if( m_verificationMode == PRE_STAGE_CHECK ) {
		taskAdminPriv = 
		    new TaskAdminPrivileges(
					getValidNodeList(), 
					"db_config",
					this);
		taskAdminPriv.setOracleHome(m_oracleHome);

		taskNodeCon = 
		    new TaskNodeConnectivity(
					getValidNodeList(),
					this);
		taskNodeCon.setTaskType(TaskNodeConnectivity.NODECON);

		taskCRSIntg = new TaskCRSIntegrity(
					getValidNodeList(),
					this);
		addToCurrentTaskSet(new Task [] {
					taskAdminPriv, 
					taskNodeCon, 
					taskCRSIntg});
	    }
	}

	public void generateReport() {
	}
}
