package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

class sAdminPriv implements VerificationConstants
{
	//Resource Bundle Object
	private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle(
			"Prvf"
	);
	//Constants for Result Set
	private static final String USER_EXISTS = "Yes";			//Result String-User Exists
	private static final String USER_MISSING = "No";			//Result String-User Missing
	private static final String GROUP_EXISTS = "Yes";			//Result String-Group Exists
	private static final String GROUP_MISSING = "No";			//Result String-Group Missing
	private static final String IN_GROUP_PRIMARY = "Yes-Yes";	//Result String-User in Group And It's Primary
	private static final String IN_GROUP_SECONDARY = "Yes-No";	//Result String-User in Group But it's Secondary
	private static final String NOT_IN_GROUP = "No";			//Result String-User not in Group
	
	private static final String YES = ReportUtil.YES;
	private static final String NO = ReportUtil.NO;	
	private static final String UNKNOWN = ReportUtil.UNKNOWN;
	private static final String NOT_APPLICABLE = ReportUtil.NOT_APPLICABLE;
	private static final String FAILED = ReportUtil.FAILED;
	private static final String PASSED = ReportUtil.PASSED;
	private static final String EXIST = ReportUtil.EXIST;
	private static final String NOTEXIST = ReportUtil.NOTEXIST;
	private static final String INVENTORY_GROUP_PROPERTY = "inst_group";	//Inventory group property in oraInst.loc file.
	
	private String[] m_nodeList;			//List of nodes on which to perform this verification
	private String m_operation;				//Operation to be performed.
	private String m_osdba; 				//OSDBA group name
	private String m_oraInv; 				//Oracle Inventory group name
	private String m_oracleHome;				//Oracle Home entered by user for DB CONFIG ops.
	private TaskAdminPrivileges m_taskAdminPriv;		//Task Object containing user inputs.
	private ResultSet m_admPrvResultSet;			//ResultSet for this check.
	
	/***************************************************************************
		This class runs Administrative Privileges verification and may have 
		following three forms depending on nature of operation:
		1. DB INSTALL: Verifies users/groups for PRE CREATE DB
		2. CRS INSTALL: Verifies user/group for CRS install.
		3. DB CONFIG: Verifies users/groups for a given Oracle Home.
		
		Algorithm: 
		1. Collect user modes (osdba, oraInv) from TaskAdminPrivileges class.
		2. Perform user/group/user-in-group existence
	***************************************************************************/	
	protected sAdminPriv(
		String[] nodeList,
		String operation,
		ResultSet admPrvResultSet,
		TaskAdminPrivileges taskAdminPriv		
	) {
		/*---------------------------------------------------------------------
		//Assign parameters to States
		---------------------------------------------------------------------*/
		m_nodeList = nodeList;
		// performAdminPrivChecks calls equalsIgnoreCase on m_operation, so it must not be null.
		m_operation = operation;
		m_taskAdminPriv = taskAdminPriv;
		m_admPrvResultSet = admPrvResultSet;		
	} 
	
	/**************************************************************************
		Check for administrative Privileges on nodelist 
	**************************************************************************/
	protected boolean checkAdminPriv() 
	{
		//Print status informing admin Priv check is starting		
		ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4012", false));
		performAdminPrivChecks();
		
		// The outcome depends only on what performAdminPrivChecks uploaded or added to
		// m_admPrvResultSet.
		if(m_admPrvResultSet.allSuccess()) {	
			//Admin Privilege checks passed.
			ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4300", false));
			return true;
		} else {
			//Admin Privilege checks failed.
			ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4301", false));
			return false;
		}
	}//checkAdminPriv
	
	/**************************************************************************
		Perform the sequence of checks for Admin Privileges
	**************************************************************************/
	void performAdminPrivChecks()
	{		
		// Checks always concern the account running this JVM, not a user given as input. A value
		// of m_operation other than db_inst, crs_inst or db_config runs no check and adds nothing
		// to m_admPrvResultSet.
		String userName = System.getProperty("user.name");		
		ResultSet userResultSet = new ResultSet();	//Result Set: containing result of user check
		ResultSet groupResultSet = new ResultSet();	//Result Set: containing result of group check
		
		//-----------------------------------------------------------------------
		//Admin Privilege Checks for Database Install Operation
		//Required Tests: 1. User Exists. 2. OraInv and OSDBA Groups Exist. 3. User is in Groups
		//-----------------------------------------------------------------------
		if(m_operation.equalsIgnoreCase("db_inst")) {
			//Get the OSDBA group
			if( (m_osdba = m_taskAdminPriv.getOSDBA()) == null)
				//Scenario where user didn't enter OSDBA group name
				m_osdba = VerificationUtil.getDefaultDbaGroup();
			
			//Start Admin Privilege checks here.
			//1. Perform User Existence Check
			checkUserExistence(m_nodeList, userName, userResultSet);
			// Uploaded before the status test, so checkAdminPriv still counts a failed user check
			// when the method returns early.
			m_admPrvResultSet.uploadResultSet(userResultSet);

			//If userExistence check totally fails, then it won't make sense to go forward.
			if(userResultSet.getStatus() == 2) {
				return;
			}
			
			//Get the OraInventory Group from the inventory config file
			m_oraInv = getOracleInventoryGroup();
			//If couldn't retrieve ora Inv group from config file, then fail the test
			//and return.
			if(m_oraInv == null) {
				// getOracleInventoryGroup has already printed the reason; only the failure is
				// recorded here, on every node.
				m_admPrvResultSet.addResult(m_nodeList, 2);
				return;
			}
			Trace.out("m_oraInv = " + m_oraInv);

			//2. Perform User Group Existence Check
			checkGroupExistence(m_nodeList, m_oraInv, groupResultSet); 			
			//See if Group check fails totally
			boolean totalFailOrainstGrp = (groupResultSet.getStatus() == 2);
			m_admPrvResultSet.uploadResultSet(groupResultSet);

			//3. See if User is in this group at all as primary/secondary
			if(!totalFailOrainstGrp) {
				// Type 1 requires the inventory group to be the user's primary group; the OSDBA
				// check below uses type 3. Unlike crs_inst, a total failure of the inventory group
				// does not end the method, so the OSDBA group is still checked and reported.
				checkUserGroupRelation(
					m_nodeList, userName, m_oraInv, 
					PRIMARY_GROUP,
					userResultSet, groupResultSet
				);					
			}
			
			// The names are compared ignoring case, so the OSDBA group gets its own checks only
			// when the names differ beyond case.
			if(m_osdba.equalsIgnoreCase(m_oraInv)) {
				//If osdba and oraInventory are same, testing doesn't need to
				//be performed twice as result would be the same.
				return;	
			} else {
				//If osdba and oraInventory are different, do same tests for osdba group
				
				//Take a fresh groupResultSet for each group
				groupResultSet = new ResultSet();
				checkGroupExistence(m_nodeList, m_osdba, groupResultSet); 
				m_admPrvResultSet.uploadResultSet(groupResultSet);
				
				//If group check fails totally, stop.
				if(groupResultSet.getStatus() == 2) {
					return;
				}

				//See if User is in this group at all
				checkUserGroupRelation(
					m_nodeList, userName, m_osdba, 
					ANY_GROUP,
					userResultSet, groupResultSet
				);
			}
			
			return;
		} //END DB_INST Specific code block
			
		//-----------------------------------------------------------------------
		//Admin Privilege Checks for CRS Install Operation
		//Required Tests: 1. User Exists. 2. OraInv Group Exists. 
		//				  3. User in OraInv Group and it's primary
		//-----------------------------------------------------------------------		
		else if(m_operation.equalsIgnoreCase("crs_inst")) {
			if( (m_osdba = m_taskAdminPriv.getOSDBA()) == null)
				//Scenario where user didn't enter OSDBA group name
				m_osdba = VerificationUtil.getDefaultDbaGroup();
			
			// For crs_inst the inventory group comes from user input or its default, not from the
			// inventory config file as in the other two operations.
			if( (m_oraInv = m_taskAdminPriv.getOraInv()) == null)
				//Scenario where user didn't enter OraInv group name
				m_oraInv = VerificationUtil.getDefaultOraInvGroup();			
			
			//1. Perform User Existence Check
			checkUserExistence(m_nodeList, userName, userResultSet);
			m_admPrvResultSet.uploadResultSet(userResultSet);
			
			if(userResultSet.getStatus() == 2) {
				return;
			}
			//2. Perform User Group Existence Check
			checkGroupExistence(m_nodeList, m_oraInv, groupResultSet); 
			m_admPrvResultSet.uploadResultSet(groupResultSet);
			
			// Here a total group failure ends the check, since the inventory group is the only
			// group tested for crs_inst.
			if(groupResultSet.getStatus() == 2) {
				return;
			}			
			
			//3. See if User is primary in this group.
			checkUserGroupRelation(
				m_nodeList, userName, m_oraInv, 
				PRIMARY_GROUP,
				userResultSet, groupResultSet
			);			

			return;	
																								
		} //END CRS_INST Specific code block
		
		//-----------------------------------------------------------------------
		//Admin Privilege Checks for DB Config Operation
		//Required Tests: 1. User Exists. 2. Oracle Home Exists.
		//				  3. OraInv and OSDBA Groups Exist. 4. User is in Groups
		//-----------------------------------------------------------------------		
		else if(m_operation.equalsIgnoreCase("db_config")) {
			//Perform user existence check
			checkUserExistence(m_nodeList, userName, userResultSet);
			m_admPrvResultSet.uploadResultSet(userResultSet);
			//If userExistence check totally fails, then it won't make sense to go forward.
			if(userResultSet.getStatus() == 2) {
				return;
			}	
			
			boolean ohomeExists = false;
			m_oracleHome = m_taskAdminPriv.getOracleHome();
			String localHost = null;
			try {
				localHost = VerificationUtil.getLocalHost();
			} catch(java.net.UnknownHostException unhe) {
				ReportUtil.printError(s_msgBundle.getMessage("0002", false));
				// Without the local host name the Oracle home cannot be checked, so every node is
				// failed.
				m_admPrvResultSet.addResult(m_nodeList, 2);
				return;
			}
			// The Oracle home is checked only on the local host, while the groups below are
			// checked on every node.
			try {
				//Check the Oracle home on the local host
				ohomeExists = new ClusterCmd().dirExists(localHost, m_oracleHome);
			} catch (ClusterException ce) {				
				Trace.out("Could not check existence of  oracle home "+ ce.getMessage());
				ReportUtil.printError(s_msgBundle.getMessage("0006", false, 
					new String[] {m_oracleHome}));				
				m_admPrvResultSet.addResult(m_nodeList, 2);
				return;
			}
			if (!ohomeExists) {
				//Destination Oracle home doesn't exist 
				ReportUtil.printError(s_msgBundle.getMessage("4900", false, 
					new String[] {m_oracleHome}));					
				m_admPrvResultSet.addResult(m_nodeList, 2);
				return;
			} 

			//Get the OSDBA group in this oracle home
			NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
			try {	
				// For db_config the OSDBA group is read from the Oracle home itself, not from user
				// input. A null result is handled below the same way as an exception.
				m_osdba = nativeSystem.getOracleGroup(m_oracleHome);				
			} catch (Exception e) {
				Trace.out("ERROR: Problem in getting OSDBA group from Oracle Home: '"
					+ m_oracleHome + "'");
				Trace.out(e); 
				ReportUtil.printError(s_msgBundle.getMessage("4013", false, 
					new String[] {m_oracleHome}));
				m_admPrvResultSet.addResult(m_nodeList, 2);
				return;
			}
			if (m_osdba == null) {
				ReportUtil.printError(s_msgBundle.getMessage("4013", false, 
					new String[] {m_oracleHome}));					
				m_admPrvResultSet.addResult(m_nodeList, 2);
				return;
			} 
			Trace.out("m_osdba = " + m_osdba);

			//Get the OraInventory Group from the inventory config file
			m_oraInv = getOracleInventoryGroup();
			//If couldn't retrieve ora Inv group from config file then fail the test
			//and return.
			if(m_oraInv == null) {
				m_admPrvResultSet.addResult(m_nodeList, 2);
				return;
			}	
			Trace.out("m_oraInv = " + m_oraInv);
			
			//2. Perform User Group Existence Check
			checkGroupExistence(m_nodeList, m_oraInv, groupResultSet); 			
			//See if Group check fails totally
			boolean totalFailOrainstGrp = (groupResultSet.getStatus() == 2);
			m_admPrvResultSet.uploadResultSet(groupResultSet);

			//3. See if User is in this group at all as primary/secondary
			if(!totalFailOrainstGrp) {
				checkUserGroupRelation(
					m_nodeList, userName, m_oraInv, 
					PRIMARY_GROUP,
					userResultSet, groupResultSet
				);					
			}
			
			if(m_osdba.equalsIgnoreCase(m_oraInv)) {
				//If osdba and oraInventory are same, testing doesn't need to
				//be performed twice as result would be the same.
				return;	
			} else {
				//If osdba and oraInventory are different, do same tests for osdba group
				
				//Take a fresh groupResultSet for each group
				groupResultSet = new ResultSet();
				checkGroupExistence(m_nodeList, m_osdba, groupResultSet); 
				m_admPrvResultSet.uploadResultSet(groupResultSet);
				
				//If group check fails totally, stop.
				if(groupResultSet.getStatus() == 2) {
					return;
				}

				//See if User is in this group at all
				checkUserGroupRelation(
					m_nodeList, userName, m_osdba, 
					ANY_GROUP,
					userResultSet,groupResultSet
				);
			}			
			
			return;	
																								
		} //END DB_CONFIG Specific code block		
					
	} //END performAdminPrivChecks()
	
	/**************************************************************************
		Check existence of user on all nodes. 
	**************************************************************************/
	private void checkUserExistence(
		String[] nodeList, 
		String userName, 
		ResultSet userResultSet
	)
	{
		//Node specific and global data structures
		ResultSet resultSet = new ResultSet();
		Vector failNodeVect = new Vector();		
		Vector succNodeVect = new Vector();
		Vector unknownNodeVect = new Vector();
					
		//-----------------------------------------------------------------------
		//1. Print check Start Header
		//-----------------------------------------------------------------------
		ReportUtil.println(LSEP + s_msgBundle.getMessage("4014", false, 
			new String[] {userName}));			

		//-----------------------------------------------------------------------
		//2. CALL GE specific checkUser() interface.
		//-----------------------------------------------------------------------
		(new GlobalExecution()).checkUser(nodeList, userName, resultSet);
		Trace.out("checkUserExistence: AFTER User Check verification ... ");
		
		//-----------------------------------------------------------------------
		//3. Write the outcome of check on all nodes. There are three outcomes.
		//3.1: Check Succeeded on node
		//3.2: Check Failed on node
		//3.3: Check Status Unknown on node.
		//3.4: Check score card and print status message.
		//-----------------------------------------------------------------------
		ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), 
				s_msgBundle.getMessage("8013", false),
				s_msgBundle.getMessage("8001", false)
			);			
		//Result is a Hash table steming from NS interface call: retrive and start analysis
		//Repeat the following steps for every node in nodeList.
		
		Hashtable t = resultSet.getResultTable();
		// Hashtable enumeration order is unspecified, so report rows need not follow nodeList
		// order.
		Enumeration e = t.keys();
		while (e.hasMoreElements()) { 
			String node = (String)e.nextElement();
			Result result = (Result)t.get(node);
						 
			// Native status 1 means found and 3 means missing. Any other value is recorded as
			// status 2 with UNKNOWN as its marker.
			if (result.getStatus() == 1) {
				//User check successful on this node-3.1
				ReportUtil.writeRecord(node, YES, PASSED);
				userResultSet.addResult(node, new Result(1));				
				userResultSet.getResult(node).addResultInfo(USER_EXISTS);									
				succNodeVect.add(node);
			} else if (result.getStatus() == 3) {
				//User check failed on this node-3.2
				ReportUtil.writeRecord(node, NO, FAILED);
				userResultSet.addResult(node, new Result(3));				
				userResultSet.getResult(node).addResultInfo(USER_MISSING);									
				failNodeVect.add(node);
			} else {
				//Couldn't run this test on this node-3.3
				ReportUtil.writeRecord(node, UNKNOWN, FAILED);
				userResultSet.addResult(node, new Result(2));				
				userResultSet.getResult(node).addResultInfo(UNKNOWN);					
				unknownNodeVect.add(node);
				Trace.out("User check couldn't be performed on node: "+ node);
			} //end of 3.3
		} //end of while loop i.e outer loop over nodeList: 2
		
		//-----------------------------------------------------------------------
		//4. Print the score card status of this check
		//-----------------------------------------------------------------------					
		if(userResultSet.getStatus() == 1) {
			ReportUtil.printResult(s_msgBundle.getMessage("4015", false, 
				new String[] {userName} )
			);
		} else {
			ReportUtil.printResult(s_msgBundle.getMessage("4016", false, 
				new String[] {userName} )
			);
			ReportUtil.printErrorNodes(userResultSet);
		}
		
	} //END checkUserExistence
	
	/**************************************************************************
		Check existence of group on all nodes. 
	**************************************************************************/
	private void checkGroupExistence(
		String[] nodeList, 
		String groupName, 
		ResultSet groupResultSet
	)
	{
		//Node specific and global data structures
		ResultSet resultSet = new ResultSet();
		Vector failNodeVect = new Vector();		
		Vector succNodeVect = new Vector();
		Vector unknownNodeVect = new Vector();
					
		//-----------------------------------------------------------------------
		//1. Print check Start Header
		//-----------------------------------------------------------------------
		ReportUtil.println(LSEP + s_msgBundle.getMessage("4017", false, 
			new String[] {groupName} ));			

		//-----------------------------------------------------------------------
		//2. CALL GE specific checkGroup() interface.
		//-----------------------------------------------------------------------
		(new GlobalExecution()).checkGroup(nodeList, groupName, resultSet);
		Trace.out("checkUserExistence: AFTER User Check verification ... ");
		
		//-----------------------------------------------------------------------
		//3. Write the outcome of check on all nodes. There are three outcomes.
		//3.1: Check Succeeded on node
		//3.2: Check Failed on node
		//3.3: Check Status Unknown on node.
		//3.4: Check score card and print status message.
		//-----------------------------------------------------------------------
		ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), 
						s_msgBundle.getMessage("8018", false), 
					s_msgBundle.getMessage("8017", false));			
		//Result is a Hash table steming from NS interface call: retrive and start analysis
		//Repeat the following steps for every node in nodeList.
		Hashtable groupIdTable = new Hashtable();
		
		Hashtable t = resultSet.getResultTable();
		Enumeration e = t.keys();
		while (e.hasMoreElements()) { 
			String node = (String)e.nextElement();
			Result result = (Result)t.get(node);
			
			// Same status mapping as the user check: 1 found, 3 missing, anything else stored as 2
			// with UNKNOWN.
			if (result.getStatus() == 1) {
				//Group check successful on this node-3.1
				String grpID = (String)result.getResultInfoSet().elementAt(1);
				VerificationUtil.updateResultMap(groupIdTable, grpID, node);
				
				ReportUtil.writeRecord(node, EXIST, grpID);
				groupResultSet.addResult(node, new Result(1));				
				groupResultSet.getResult(node).addResultInfo(GROUP_EXISTS);									
				succNodeVect.add(node);				
			} else 	if (result.getStatus() == 3) {
				//Group check failed on this node-3.2
				ReportUtil.writeRecord(node, NOTEXIST, NOT_APPLICABLE);
				groupResultSet.addResult(node, new Result(3));				
				groupResultSet.getResult(node).addResultInfo(GROUP_MISSING);									
				failNodeVect.add(node);
			} else {
				//Couldn't run this test on this node-3.3
				ReportUtil.writeRecord(node, UNKNOWN, NOT_APPLICABLE, UNKNOWN);
				groupResultSet.addResult(node, new Result(2));				
				groupResultSet.getResult(node).addResultInfo(UNKNOWN);					
				unknownNodeVect.add(node);
				Trace.out("User check couldn't be performed on node: "+ node);
			} //end of 3.3
		} //end of while loop i.e outer loop over nodeList: 2
		
		//-----------------------------------------------------------------------
		//A. Group id may vary across nodes.
		//		In case of group with differing group Ids across
		//		the cluster, fail the Test.
		//-----------------------------------------------------------------------
		if(groupIdTable.size() > 1) {
			ReportUtil.printError(s_msgBundle.getMessage("4020", false,
				new String[] {groupName})
			);
			e = groupIdTable.keys();
			while(e.hasMoreElements()) {
				String key = (String)e.nextElement();
				String nodes = VerificationUtil.strVect2List(
					(Vector)groupIdTable.get(key)
				);
				
				ReportUtil.sureprintln(s_msgBundle.getMessage("4021", false,
					new String[] {key, nodes})
				);	
			}
			//Assume All fail
			groupResultSet.addResult(nodeList, 2);
			succNodeVect.clear();
		} 
		
		//-----------------------------------------------------------------------
		//C. Print the score card status of this check
		//-----------------------------------------------------------------------					
		if(groupResultSet.getStatus() == 1) {
			ReportUtil.printResult(s_msgBundle.getMessage("4018", false, 
				new String[] {groupName}) 
			);
		} else {
			ReportUtil.printResult(s_msgBundle.getMessage("4019", false, 
				new String[] {groupName}) 
			);
			ReportUtil.printErrorNodes(groupResultSet);
		}		
		
	} //END checkGroupExistence
	
	
	/**************************************************************************
		Check if user is in group on given nodes and is primary on them
		or not. 
	**************************************************************************/
	private void checkUserInGroupExistence(
		String[] nodeList, 
		String userName, 
		String groupName, 
		int groupType,
		ResultSet usrInGrpResultSet
	)
	{
		//Node specific and global data structures (Both Successful and Failure)
		ResultSet resultSet = new ResultSet();
		Vector failNodeVect = new Vector();		
		Vector succNodeVect = new Vector();
		Vector unknownNodeVect = new Vector();
			
		//-----------------------------------------------------------------------
		//1. Print check Start Header
		//-----------------------------------------------------------------------
		if(groupType == ANY_GROUP) {
			ReportUtil.println(LSEP + s_msgBundle.getMessage("4302", false, 
				new String[] {userName, groupName}) 
			);										
		} else {				
			//Common path for both Primary and secondary
			ReportUtil.println(LSEP+ s_msgBundle.getMessage("4022", false, 
				new String[] {userName, groupName, (groupType==PRIMARY_GROUP)?
					s_msgBundle.getMessage("8500", false):
					s_msgBundle.getMessage("8501", false)
				}
			));		
		}
		//-----------------------------------------------------------------------
		//2. CALL GE specific checkUsrInGrp() interface. 
		//-----------------------------------------------------------------------
		(new GlobalExecution()).checkUsrInGrp(nodeList, userName, groupName, PRIMARY_GROUP, resultSet);
		Trace.out("checkUserInGroupExistence: AFTER User/Group Check verification ... ");

		//-----------------------------------------------------------------------
		//3. Write the outcome of check on all nodes. There are three outcomes.
		//3.1: Check Succeeded on node
		//3.2: Check Failed on node
		//3.3: Check Status Unknown on node.
		//-----------------------------------------------------------------------
		//Result is a Hash table steming from NS interface call: retrive and start analysis
		//Repeat the following steps for every node in nodeList.
		
		Hashtable t = resultSet.getResultTable();
		Enumeration e = t.keys();
		while (e.hasMoreElements()) { 
			String node = (String)e.nextElement();
			Result result = (Result)t.get(node);
						 
			// Status 1 from the native check means the group is the user's primary group.
			if (result.getStatus() == 1) {
				//User Primary Group check successful on this node-3.1				
				usrInGrpResultSet.addResult(node, new Result(1));	
				usrInGrpResultSet.getResult(node).addResultInfo(IN_GROUP_PRIMARY);									
				succNodeVect.add(node);
			} else if (result.getStatus() == 3) {
				//User Primary Group check failed on this node-3.2
				String uInG = (String)result.getResultInfoSet().get(1);				
				String primeG = (String)result.getResultInfoSet().get(2);
						
				// A found-but-failed result means the user is not in the group as primary. An
				// empty second info element means no membership at all; anything else means the
				// group is only a secondary group.
				if(uInG.length() == 0) {
					//User is not in the group at all
					usrInGrpResultSet.addResult(node, new Result(3));				
					usrInGrpResultSet.getResult(node).addResultInfo(NOT_IN_GROUP);															
				} else {
					//User is in the group but it's not the primary group
					usrInGrpResultSet.addResult(node, new Result(3));				
					usrInGrpResultSet.getResult(node).addResultInfo(IN_GROUP_SECONDARY);									
				}
				failNodeVect.add(node);			
			} else {
				//Couldn't run this test on this node-3.3
				usrInGrpResultSet.addResult(node, new Result(2));				
				usrInGrpResultSet.getResult(node).addResultInfo(UNKNOWN);					
				unknownNodeVect.add(node);
				Trace.out("User check couldn't be performed on node: "+ node);
			} //end of 3.3					
		} //end of while loop i.e outer loop over nodeList				
		
		usrInGrpResultSet.traceResultSet(">>>>>>> usrInGrpResultSet >>>>>");
		
	} //END checkUserInGroupExistence()

	/**************************************************************************
		Check if user and group exist on given nodes and if user is in group.
		1. Get ALL yes entries in user Result set and do the same for group
			result set. Find intersection of these two and invoke the
			user-in-group check on it.
		2. Print the score card for all nodes, reporting missing or unknown
			user/group on the remaining nodes.
	*************************************************************************/
	private void checkUserGroupRelation(
		String[] nodeList, 
		String userName,
		String groupName, 
		int groupType, 
		ResultSet userResultSet, 
		ResultSet groupResultSet
	)
	{
		//Data structures: decalarations and initializations.
		Vector userGroupNodeVect = new Vector();	//Vector of Nodes results on which are used by UserINGroup interface
		
		Hashtable ut = userResultSet.getResultTable();
		Hashtable gt = groupResultSet.getResultTable();
		Hashtable ugt = new Hashtable(); //userInGroup result table.
		Enumeration ue;

		//1. Get common in USER-GROUP Results and invoke User-Grp interface
		ue = ut.keys();
		while(ue.hasMoreElements()) {
			String node = (String)ue.nextElement();
			// This reads back the marker string stored as the first info element by
			// checkUserExistence. The markers must stay distinct from UNKNOWN ignoring case, or
			// the branches below would mix them up.
			String userExists = (String)((Result)ut.get(node)).getResultInfoSet().firstElement();
			
			if(userExists.equalsIgnoreCase(USER_EXISTS)) {
				//Get the corresponding group result and see if it also exists on this node
				String groupExists = (String)((Result)gt.get(node)).getResultInfoSet().firstElement();
		
				if(groupExists.equalsIgnoreCase(GROUP_EXISTS)) {
					//User and Group both exist on this node. 
					userGroupNodeVect.add(node);
				}
			} //END User Exists check
		} //END While		
		
		// When no node has both, ugt stays empty. The score card never reads it, because its
		// lookup needs both markers to be Yes.
		if(userGroupNodeVect.size() == 0) {
			//Either user or group that don't exist. No action on NS.
			Trace.out("Both User:'" + userName +"' & Group:'" + groupName + 
					"' don't exist on any node ");
		} else {
			Trace.out("Both User:'" + userName +"' & Group:'" + groupName + 
					"' exist on: " + VerificationUtil.strVect2List(userGroupNodeVect));
					
			//convert Vector to array of strings				
			String[] userGroupNodeArr = new String[userGroupNodeVect.size()];
			userGroupNodeArr = (String[])userGroupNodeVect.toArray(userGroupNodeArr);
			ResultSet usrInGrpResultSet = new ResultSet();				
				
			checkUserInGroupExistence(
				userGroupNodeArr, userName, groupName, 
				groupType, usrInGrpResultSet
			);
			ugt = usrInGrpResultSet.getResultTable();
		}//END nodeVector size check
		
		//Total score card is maintained in this result set.		
		ut = userResultSet.getResultTable();
		gt = groupResultSet.getResultTable();
		
		ue = ut.keys();
		boolean testFailed = false;//true is test fails due to score card.
		//-----------------------------------------------------------------------
		//Start: Printing of score card for user group relationship.(User-usrInGrp)
		//-----------------------------------------------------------------------	
		ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), 
			s_msgBundle.getMessage("8013", false), 
			s_msgBundle.getMessage("8014", false), 
			s_msgBundle.getMessage("8015", false), 
			s_msgBundle.getMessage("8016", false), 
			s_msgBundle.getMessage("8001", false)
		);
		
		
		while(ue.hasMoreElements()) {
			String node = (String)ue.nextElement();
			String userExists = (String)((Result)ut.get(node)).getResultInfoSet().firstElement();
			// Same precondition as above: every node in the user table must also be in the group
			// table.
			String groupExists = (String)((Result)gt.get(node)).getResultInfoSet().firstElement();			
				
			//Column items status info
			String usr, grp, uInG, primeG,comment;
			usr = grp = uInG = primeG = "";//Default Initialization
			// Only PASSED records status 1 below. FAILED and UNKNOWN both record 2 and differ only
			// in the printed comment.
			comment = FAILED;//assume fail initially
			
			if(userExists.equalsIgnoreCase(USER_EXISTS)) {
				usr = YES;
				if(groupExists.equalsIgnoreCase(GROUP_EXISTS)) {
					grp = YES;
					//Get uip result corresponding to this node from ugt.
					String usrInGrpExists = (String)((Result)ugt.get(node)).getResultInfoSet().firstElement();
						
					// Example: with groupType 1, a secondary member gets Yes, Yes, Yes, No and
					// FAILED. With groupType 3, the same membership gets PASSED, because type 3
					// accepts either membership.
					if(usrInGrpExists.equalsIgnoreCase(IN_GROUP_PRIMARY)) {
						uInG = primeG = YES;
						//Primary membership passes unless group type is 2
						if(groupType != SECONDARY_GROUP) {
							comment = PASSED;								
						} 
					} else if(usrInGrpExists.equalsIgnoreCase(IN_GROUP_SECONDARY)) {
						uInG = YES;
						primeG = NO;
						//Secondary membership fails a primary group check
						if(groupType != PRIMARY_GROUP) {
							comment = PASSED;								
						} 
					} else if(usrInGrpExists.equalsIgnoreCase(NOT_IN_GROUP)) {
						uInG = NO;
						primeG = NOT_APPLICABLE;
					}											
				} else if(groupExists.equalsIgnoreCase(GROUP_MISSING)) {
					grp = NO;
					primeG = uInG = NOT_APPLICABLE;
				} else if(groupExists.equalsIgnoreCase(UNKNOWN)) {
					grp = UNKNOWN;
					uInG = primeG = NOT_APPLICABLE;
					comment = UNKNOWN;
				}
			} else if(userExists.equalsIgnoreCase(USER_MISSING)) {
				// With the user missing, the membership columns are not applicable, and the
				// comment stays FAILED unless the group state is unknown.
				uInG = primeG = NOT_APPLICABLE;
					
				usr = NO;
				if(groupExists.equalsIgnoreCase(GROUP_EXISTS)) {
					grp = YES;
				} else if(groupExists.equalsIgnoreCase(GROUP_MISSING)) {
					grp = NO;
				} else if(groupExists.equalsIgnoreCase(UNKNOWN)) {
					grp = UNKNOWN;
					comment = UNKNOWN;
				}
			} else if(userExists.equalsIgnoreCase(UNKNOWN)) {
				usr = UNKNOWN;
				uInG = primeG = NOT_APPLICABLE;
				
				// An unknown user state always yields UNKNOWN, whatever the group state is.
				comment = UNKNOWN;
				if(groupExists.equalsIgnoreCase(GROUP_EXISTS)) {
					grp = YES;
				} else if(groupExists.equalsIgnoreCase(GROUP_MISSING)) {
					grp = NO;
				} else if(groupExists.equalsIgnoreCase(UNKNOWN)) {
					grp = UNKNOWN;
				}
			}

			//Record the Results in Result Set.
			if(comment.equalsIgnoreCase(PASSED)) {
				m_admPrvResultSet.addResult(node, 1);
			} else {
				testFailed = true;
				m_admPrvResultSet.addResult(node, 2);
			}
			
			ReportUtil.writeRecord(node, usr, grp, uInG, primeG, comment);
		} //END User group Relation scorecard analysis
		
		//-----------------------------------------------------------------------
		//C. End of this check:Print the score card status of this check
		//-----------------------------------------------------------------------					
		if(testFailed) {	
			if(groupType == ANY_GROUP) {
				ReportUtil.printResult(s_msgBundle.getMessage("4304", false, 
					new String[] {userName, groupName}) 
				);						
			} else {
				ReportUtil.printResult(s_msgBundle.getMessage("4024", false, 
					new String[] {userName, groupName, (groupType==PRIMARY_GROUP)?
						s_msgBundle.getMessage("8500", false):
						s_msgBundle.getMessage("8501", false)
					}) 
				);
			}
			// Lists nodes from the overall result set, which also holds the user and group results
			// uploaded earlier.
			ReportUtil.printErrorNodes(m_admPrvResultSet);
		} else {
			if(groupType == ANY_GROUP) {
				ReportUtil.printResult(s_msgBundle.getMessage("4303", false, 
					new String[] {userName, groupName}) 
				);											
			} else {			
				ReportUtil.printResult(s_msgBundle.getMessage("4023", false, 
					new String[] {userName, groupName, (groupType==PRIMARY_GROUP)?
						s_msgBundle.getMessage("8500", false):
						s_msgBundle.getMessage("8501", false)
					}
				));
			}
		}

	} //END checkUserGroupRelation()	

	
	/**************************************************************************
		Return OracleInventory Group in use in the cluster. 
	**************************************************************************/
	private String getOracleInventoryGroup()
	{
		//1. Get the inventory config file path.
		String invCfgFilePtr = getInventoryConfigFilePointer();
		Trace.out("Inventory Config File's name is:'"+ invCfgFilePtr+"'");
			
		//2. Check if the file exists.
		File configFile = new File(invCfgFilePtr);
		
		if(!configFile.exists()) {
			//2.1 If there's no file, print suitable error message and exit.
			Trace.out("Inventory Config File '"+ invCfgFilePtr + "' doesn't exist");
			ReportUtil.printError(s_msgBundle.getMessage("4025", false, 
				new String[] {invCfgFilePtr}) 
			);
			return null;
		}
		
		
		//3. Get the Inventory Group by loading the file as properties

		String propName = null;
		String propValue = null;

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(configFile.getAbsolutePath());
			Properties props = new Properties();
			props.load(fis);
			Enumeration e = props.propertyNames();

			while (e.hasMoreElements())
			{
				propName = (String)e.nextElement();
				propValue = props.getProperty(propName);
			
				//If this property is available, return it
				if(propName.trim().equalsIgnoreCase(INVENTORY_GROUP_PROPERTY)) {
					Trace.out("Oracle Inventory Group is-->" +  propValue);
					// The finally block still closes the stream on this return. An empty value is
					// returned as it is, not as null.
					return propValue;
				}
			}	
		} catch (IOException ioe) {
			// No return here: control falls through, so the not-found message below is printed
			// after the read error too.
			Trace.out(ioe);
			ReportUtil.printError(s_msgBundle.getMessage("4026", false, 
					new String[] {invCfgFilePtr}) 
			);
		} finally {
			if(fis != null) {
				try { 
					fis.close(); 
				} catch (IOException ioex) { 
					Trace.out(ioex);
				}
			}			
		}
		
		//If program control comes till this, then we didn't find the desired
		//property so print an error and return
		ReportUtil.printError(s_msgBundle.getMessage("4027", false, 
			new String[] {INVENTORY_GROUP_PROPERTY, invCfgFilePtr}) 
		);
		
		return null;
	} //END:getOracleInventoryGroup()
	
	/**************************************************************************
		Return the path of the inventory config file (oraInst.loc).
	**************************************************************************/	
	private String getInventoryConfigFilePointer()
	{
		// Fixed path; no other inventory location is consulted.
		return "/etc/oraInst.loc";
	}// END: getInventoryConfigFilePointer()
	
}
