package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task checks the existence of high privileged groups like OSDBA and ORAINST
 * on the specified nodes
 */

public class TaskAdminPrivileges  extends Task {  
  
  /**
   * Node list checked by this task; when user equivalence runs, only nodes that pass it go on to
   * the later checks.
   */
  private String [] m_nodeList;
  private String m_operation;
  /**
   * Node reachability is checked by default, but only as a step before user equivalence, so it has
   * no effect while m_toCheckUserEquiv is false.
   */
  private  boolean m_toCheckNodeReach = true; 
  /**
   * Starts false; the constructor sets it when the operation is "user_equiv", and
   * setCheckUserEquiv can change it later.
   */
  private  boolean m_toCheckUserEquiv = false;
  
  private String m_osdba;
  private String m_oraInv;
  private String m_oracleHome;
  
  /**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param operation Defines the operation, which the task should perform.
 */
public TaskAdminPrivileges(String []nodeList, String operation) {
    // The 1 passed on is the same default action on completion that the three-argument constructor
    // receives.
    this(nodeList, operation, null, 1);
  }
  
  /**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param operation Defines the operation, which the task should perform.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 */
public TaskAdminPrivileges(String []nodeList, String operation, MultiTaskHandler multiTaskHandler) {
    this(nodeList, operation, multiTaskHandler, 1);
  }
  
  /**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param operation Defines the operation, which the task should perform.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 * @param actionOnCompletion Defines the action to perform after this
 *         task has been executed.
 */
public TaskAdminPrivileges(String []nodeList, String operation,
                            MultiTaskHandler multiTaskHandler,
                            int actionOnCompletion) {
    // The operation must not be null, because equalsIgnoreCase is called on it just below.
    super(multiTaskHandler, actionOnCompletion);
    m_nodeList  = nodeList;
    m_operation = operation;
    // If operation is "user_equiv", we will perform User Equivalence check
    if ( m_operation.equalsIgnoreCase("user_equiv") ) {
      m_toCheckUserEquiv = true;
    }
}  

/** Sets the operation, which the task should perform.
    @param operation Defines the operation, which the task should perform.*/

public void setOperation(String operation) {
    // This does not reset m_toCheckUserEquiv, so setting "user_equiv" here does not turn the check
    // on; performTask still compares the new value.
    m_operation = operation;
}

public void setOSDBA(String osdba)
{
    m_osdba = osdba;
}

public void setOraInv(String oraInv)
{
    m_oraInv = oraInv;
}

public void setOracleHome(String oracleHome)
{
    m_oracleHome = oracleHome;
}


public String getOSDBA()
{
    return m_osdba;    
}

public String getOraInv()
{
    return m_oraInv;
}

public String getOracleHome()
{
    return m_oracleHome;
}



/** Defines whether user equivalence will be performed before the other checks.
    @param toCheckUserEquiv Defines whether user equivalence will be performed.*/
public void setCheckUserEquiv(boolean toCheckUserEquiv) {
    m_toCheckUserEquiv = toCheckUserEquiv;
}


/** Defines whether node reachability will be performed
    @param toCheckNodeReach Defines whether node reachability will be performed*/

public void setCheckNodeReach(boolean toCheckNodeReach) {
    m_toCheckNodeReach = toCheckNodeReach;
}

/**
 * Sets the nodelist on which the task will be performed.
 *
 * @param nodeList The nodes on which the task will be performed.
 */
public void setNodeList(String []nodeList) {
    m_nodeList = nodeList;
}
 

  /**
 * Performs the verifications of task.
 * It checks for the existence of high privileged groups like OSDBA and ORAINST
 * on the specified nodes
 *
 * @return true - if the checks succeed, otherwise false
 */
  public  boolean performTask() {
      
    Trace.out("Performing Admin Privileges verification task... ");  
    
    Vector failNodeVect = new Vector();
    Vector succNodeVect = new Vector();
    Vector noDestLocNodeVect = new Vector();
    // Holds each node's result status; a value of 1 counts as passed and any other value as
    // failed.
    int status;
    boolean userEquivResult;
    // The user name of the running JVM is inserted into the user equivalence messages.
    String userName = System.getProperty("user.name");
    
    /* ------- USER EQUIVALENCE ------- */
    String [] okNodeArr;
    
    ResultSet userEquivResultSet;
    userEquivResultSet = new ResultSet();
    
    if ( m_toCheckUserEquiv ) {
      
      String [] reachableNodeArr;
      
      if ( m_toCheckNodeReach ) {
        // A null return means no node can be reached, and the task fails before anything is
        // reported.
        reachableNodeArr = VerificationUtil.getReachableNodes(m_nodeList,m_resultSet);
        if ( reachableNodeArr == null ) {
          return false;
        }
        
      } else {
        // When reachability is not checked, every node in the list goes to the user equivalence
        // check.
        reachableNodeArr = m_nodeList;
      }
      
      ReportUtil.sureprintln(VerificationConstants.LSEP
                             + s_msgBundle.getMessage("4004",false) );
      
      
      Trace.out("TaskAdminPrivileges:: Going to perform User Equivalence verification ...");
      ReportUtil.println(VerificationConstants.LSEP +
          s_msgBundle.getMessage("4005",false, new String [] {userName}));
      GlobalExecution ge = new GlobalExecution();
      userEquivResult = ge.checkUserEquiv(reachableNodeArr,userEquivResultSet);
      // The user equivalence results go into the task result set even when every node fails.
      m_resultSet.uploadResultSet(userEquivResultSet);
    
    
    Trace.out("TaskAdminPrivileges::   checkUserEquiv() performed!!");
    
    ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000",false),
                                 s_msgBundle.getMessage("8001",false));
    
    // Hashtable key order is not defined, so the report rows may come out in any order.
    Hashtable t = userEquivResultSet.getResultTable();
    
    // Traverse the hashtable
    for ( Enumeration e = t.keys() ; e.hasMoreElements() ;) {
      String node = (String)e.nextElement();
      Result result = (Result)t.get(node);
      status = result.getStatus();
      if (status == 1 ) {
        
        ReportUtil.writeRecord(node, ReportUtil.PASSED);
        
        succNodeVect.add(node);
      }else {
        
        failNodeVect.add(node);
        ReportUtil.writeRecord(node, ReportUtil.FAILED);
        Trace.out("User Equivalence couldn't be performed on node: " + node);
        
      }
    }
    
    // The summary message depends on the overall status of the result set, not on the counts
    // collected in the loop above.
    if ( userEquivResultSet.getStatus() == 1 )  {
      ReportUtil.printResult( s_msgBundle.getMessage("4006",false, new String []{userName}) );
    }else {
      ReportUtil.printResult(s_msgBundle.getMessage("4007",false, new String []{userName}) );
      ReportUtil.printErrorNodes(userEquivResultSet);
    }
    
    // Operation "user_equiv" requires only the user equivalence check;
    // the remaining checks are skipped.
    if ( m_operation.equalsIgnoreCase("user_equiv") ) {
      // In "user_equiv" mode the task returns the check's own result, even if some nodes passed.
      return userEquivResult;
    }
    else if ( succNodeVect.size() == 0 ) {
      
      ReportUtil.printError(s_msgBundle.getMessage("4008",false)
                            + VerificationConstants.LSEP + s_msgBundle.getMessage("0007",false) +VerificationConstants.LSEP);
      // No node passed user equivalence, so the destination location and privilege checks have no
      // node to run on.
      return false;
    }
    
    if ( failNodeVect.size() != 0 ) {
      ReportUtil.printWarning(s_msgBundle.getMessage("4009",false));
      
      ReportUtil.sureprintNodelist(failNodeVect);
      
      ReportUtil.sureprintln(s_msgBundle.getMessage("0008",false) );
      ReportUtil.sureprintNodelist(succNodeVect);
      }
      // Only the nodes that passed user equivalence go on to the destination location check.
      okNodeArr = (String [])succNodeVect.toArray(new String[succNodeVect.size()]);
    
    }  else {
      // When user equivalence is skipped, every configured node is checked, including any that
      // cannot be reached.
      okNodeArr = m_nodeList;
    }
    
    
    /* ------- DESTINATION LOCATION ------- */ 
    
    /**************************************************
    * GET THE LIST OF NODES WHICH PASSED THE DESTINATION LOCATION
    ****************************************************/
    
    ResultSet destLocResultSet = new ResultSet();
    Vector succDLNodes = new Vector();
    Vector failDLNodes = new Vector();
    
    // Fills succDLNodes and failDLNodes; its results are uploaded before the early return below.
    VerificationUtil.checkDestLoc(okNodeArr,destLocResultSet,
                                  succDLNodes,failDLNodes,true);   
    
    m_resultSet.uploadResultSet(destLocResultSet);
    
    if ( succDLNodes.size() == 0 ) {
      // No node passed the destination location check, so the privilege check is not run.
      return false;
    }
    
    // Update the okNodeList which passed DL's condition
    okNodeArr = (String [])succDLNodes.toArray(new String[succDLNodes.size()]);
    
    ResultSet admPrvResultSet = new ResultSet();
    
    // This task is passed in so the privilege check can read the OSDBA, inventory and home values
    // set on it.
    boolean admPrvStatus = (new sAdminPriv(okNodeArr, m_operation, admPrvResultSet, this)).checkAdminPriv();
    
    
    m_resultSet.uploadResultSet(admPrvResultSet);
    
    // The result is taken only from the privilege check; failures in earlier stages remain in
    // m_resultSet.
    return admPrvStatus;  
  }
  
  /**
    * Creates the diagnostic string with information about the instance.
    *
    * @return The diagnostic string.
    */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("    NodeList: ").append(VerificationUtil.strArr2List(m_nodeList));
        sb.append("\n    Operation: ").append(m_operation);
        sb.append("\n    UserEquivToBeChecked: ").append(m_toCheckUserEquiv);
        sb.append("\n    OSDBA: ").append(m_osdba);
        sb.append("\n    ORAINV: ").append(m_oraInv);
        return sb.toString();
    }
}
