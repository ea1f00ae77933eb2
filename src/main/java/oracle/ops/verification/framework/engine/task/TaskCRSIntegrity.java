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
 *A <code>TaskCRSIntegrity</code> checks that the CRS daemons are alive on
 * the cluster nodes and runs the CRS health check on the nodes where CRS
 * is alive.
 */

public class TaskCRSIntegrity extends Task {
  private String [] m_nodeList;

/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 */
  public TaskCRSIntegrity(String [] nodeList) {
      this(nodeList, null, 1);
  }

/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 */
public TaskCRSIntegrity(String [] nodeList, MultiTaskHandler multiTaskHandler) {
    this(nodeList, multiTaskHandler, 1);
}

/**
 * Constructor.
 *
 * @param nodeList The nodelist, on which the task should be performed.
 * @param multiTaskHandler The handler, to which the task will be submitted
 *         upon completion.
 * @param actionOnCompletion Defines the action to perform after this
 *         task has been executed.
 */
public TaskCRSIntegrity(String [] nodeList,
                            MultiTaskHandler multiTaskHandler,
                            int actionOnCompletion) {
    super(multiTaskHandler, actionOnCompletion);
    m_nodeList = nodeList;
}

/**
 * Sets the nodelist on which the task will be performed.
 *
 * @param nodeList The nodes on which the task will be performed.
 */
public void setNodeList(String [] nodeList) {
  m_nodeList = nodeList;
}

/**
 * Performs the verifications of task.
 * <ul>
 *        <li>Verifies that the CRS daemons like CRS, CSS, EVM are alive
 *  on each node of the cluster</li>
 *        <li>Executes the CRS health check on the nodes where CRS is alive</li>
 *    </ul>
 *
 * @return true - if every check is successful, otherwise false.
 */
  public boolean performTask() {

    Trace.out("Performing CRS Integrity verification task... ");

    ReportUtil.sureprintln(VerificationConstants.LSEP
                            + s_msgBundle.getMessage("4032",false) );

    performCRSIntegrityChecks();

    // Success is judged on the whole result set, which holds every result uploaded by
    // performCRSIntegrityChecks.
    if ( m_resultSet.allSuccess() ) {
      ReportUtil.sureprintln(VerificationConstants.LSEP
                             + s_msgBundle.getMessage("4250",false));

      return true;
    }else {
      ReportUtil.sureprintln(VerificationConstants.LSEP
                             + s_msgBundle.getMessage("4251",false));
      return false;
    }
  }

  /**
 * Performs the verifications of task.
 * <ul>
 *        <li>Verifies that the CRS daemons like CRS, CSS, EVM are alive
 *  on each node of the cluster</li>
 *        <li>Executes the CRS health check on the nodes where CRS is alive</li>
 *    </ul>
 * The results are uploaded to the result set of the task.
 */

  void performCRSIntegrityChecks() {
    
    // A null return means no node has CRS installed, so every node is marked with status 2 and the
    // checks stop.
    String [] validNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList,m_resultSet);
    
    if ( validNodeArr == null ) {
      m_resultSet.addResult(m_nodeList,2);
      return;
    }
    
    
    //
    //  Retrieve Daemon names for CSS/CRS from context
    //
    
    String crs_int_name;
    String crs_disp_name;
    String css_int_name;
    String css_disp_name;
    String evm_int_name;
    String evm_disp_name;
    
    // Each daemon needs both an internal name and a display name; if either is missing, every node
    // gets status 2 and the method returns.
    if ( ( crs_int_name = VerificationUtil.getDaemonInternalName("crsd")) == null ||
         ( crs_disp_name = VerificationUtil.getDaemonDisplayName("crsd")) == null )
    {
      m_resultSet.addResult(m_nodeList,2);
      return;
    }
    
    if ( ( css_int_name = VerificationUtil.getDaemonInternalName("ocssd")) == null ||
         ( css_disp_name = VerificationUtil.getDaemonDisplayName("ocssd")) == null )
    {
      m_resultSet.addResult(m_nodeList,2);
      return;
    }
    
    if ( ( evm_int_name = VerificationUtil.getDaemonInternalName("evmd")) == null  ||
         ( evm_disp_name = VerificationUtil.getDaemonDisplayName("evmd")) == null )
    {
      m_resultSet.addResult(m_nodeList,2);
      return;
    }
    
    // Log that we are starting the crsd, css and evm check
    
    Trace.out("CRS Internal Name ->" + crs_int_name);
    Trace.out("CRS Display Name ->" + crs_disp_name);
    Trace.out("CSS Internal Name ->" + css_int_name);
    Trace.out("CSS Display Name ->" + css_disp_name);
    Trace.out("EVM Internal Name ->" + evm_int_name);
    Trace.out("EVM Display Name ->" + evm_disp_name);
    
    // A new task object is made for each daemon, so result sets are not shared between daemons.
    TaskDaemonLiveliness taskDaemon = new TaskDaemonLiveliness(validNodeArr);
    
    ResultSet crsResultSet;
    
    taskDaemon.setDaemonName("crsd");
    taskDaemon.perform();
    crsResultSet = taskDaemon.getResultSet();
    
    ResultSet cssResultSet;
    
    taskDaemon = new TaskDaemonLiveliness(validNodeArr);
    taskDaemon.setDaemonName("ocssd");
    taskDaemon.perform();
    cssResultSet = taskDaemon.getResultSet();
    
    ResultSet evmResultSet;
    
    taskDaemon = new TaskDaemonLiveliness(validNodeArr);
    taskDaemon.setDaemonName("evmd");
    taskDaemon.perform();
    evmResultSet = taskDaemon.getResultSet();
    
    Trace.out("\n>>>> TaskCRSIntegrity:: Upload crsResultSet >>>>\n");
    // The three daemon result sets are uploaded before the report is written, so a later failure
    // cannot drop them.
    m_resultSet.uploadResultSet(crsResultSet);
    Trace.out("\n>>>> TaskCRSIntegrity:: Upload cssResultSet >>>>\n");
    m_resultSet.uploadResultSet(cssResultSet);
    Trace.out("\n>>>> TaskCRSIntegrity:: Upload evmResultSet >>>>\n");
    m_resultSet.uploadResultSet(evmResultSet);
    
    ReportUtil.println(VerificationConstants.LSEP +
      s_msgBundle.getMessage("4033",false));
    ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000",false),
                                 crs_disp_name,css_disp_name,
                                  evm_disp_name);
    
    Hashtable t_crs = crsResultSet.getResultTable();
    Hashtable t_css = cssResultSet.getResultTable();
    Hashtable t_evm = evmResultSet.getResultTable();
    
    Vector aliveNodeVect_crs = new Vector();
    Vector aliveNodeVect_css = new Vector();
    Vector aliveNodeVect_evm = new Vector();
    // Traverse the hashtable
    for ( Enumeration e = t_crs.keys() ; e.hasMoreElements() ;) {
      String node = (String)e.nextElement();
      Result check_result = (Result)t_crs.get(node);
      
      int check_status = check_result.getStatus();
      
      if (check_status == 1 ) {
        aliveNodeVect_crs.add(node);
      }
      String runStatus_crs = getRunStatus(check_status);
      
      // A node missing from the css or evm table gives a null here and fails on getStatus.
      check_result = (Result)t_css.get(node);
      check_status = check_result.getStatus();
      if ( check_status == 1 ) {
        aliveNodeVect_css.add(node);
      }
      String runStatus_css = getRunStatus(check_status);
      
      check_result = (Result)t_evm.get(node);
      check_status = check_result.getStatus();
      
      if ( check_status == 1 ) {
        aliveNodeVect_evm.add(node);
      }
      String runStatus_evm = getRunStatus(check_status);
      
      ReportUtil.writeRecord(node, runStatus_crs,runStatus_css,runStatus_evm );
      
    }
    Trace.out("CRS is alive on nodes: " + VerificationUtil.strVect2List(aliveNodeVect_crs));
    Trace.out("CSS is alive on nodes: " + VerificationUtil.strVect2List(aliveNodeVect_css));
    Trace.out("EVM is alive on nodes: " + VerificationUtil.strVect2List(aliveNodeVect_evm));
    
    // Run the CRS health check only on the nodes where CRS is alive
    if ( aliveNodeVect_crs.size() != 0 ) {
      
      ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4252",false));
      ReportUtil.println(VerificationConstants.LSEP +
                         s_msgBundle.getMessage("4034",false));
      
      GlobalExecution globalExec = new GlobalExecution();
      
      ResultSet crsHealthResultSet = new ResultSet();
      
      String aliveNodeArr_crs []
        = (String[]) aliveNodeVect_crs.toArray (new String[aliveNodeVect_crs.size()]);
      
      globalExec.checkCRShealth(aliveNodeArr_crs,crsHealthResultSet);
      
      
      Trace.out("AFTER CRS Health verification ... ");  
      
      
      ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000",false),
                                   s_msgBundle.getMessage("8002",false));
      Hashtable t_crsHealth = crsHealthResultSet.getResultTable();
      
      for ( Enumeration e = t_crsHealth.keys() ; e.hasMoreElements() ;) {
        String node = (String)e.nextElement();
        Result result = (Result)t_crsHealth.get(node);
        
        String crsOK;
        
        if ( result.getStatus() == 1 )
        {
          crsOK = ReportUtil.YES;
        }else {
          // Status 3 is reported as No; any status other than 1 or 3 is reported as Unknown, the
          // same mapping getRunStatus uses.
          if ( result.getStatus() == 3 ) {
            crsOK =  ReportUtil.NO;
          }else {
            crsOK = ReportUtil.UNKNOWN;
          }
        }
        
        ReportUtil.writeRecord(node, crsOK);  
      }
      
      if ( crsHealthResultSet.getStatus() == 1 )  {
        ReportUtil.printResult(s_msgBundle.getMessage("4035",false));
      }else {
        ReportUtil.printResult(s_msgBundle.getMessage("4036",false));
        ReportUtil.printErrorNodes(crsHealthResultSet);
      }
      Trace.out("\n>>>> TaskCRSIntegrity:: Upload crsHealthResultSet >>>>\n");
      // The health result is uploaded after its report is printed, so it still affects the
      // allSuccess result in performTask.
      m_resultSet.uploadResultSet(crsHealthResultSet);
    }
  }
  
  /**
   * Turns a result status into a report label: 1 gives Yes, 3 gives No, and anything else gives
   * Unknown.
   */
  private String getRunStatus(int status)
  {
    if (status == 1)
      return ReportUtil.YES;
    
    if (status == 3)
      return ReportUtil.NO;
    
    return ReportUtil.UNKNOWN;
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

        return sb.toString();
    }
}
