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
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task class to check if NodeApps are created on all or some of the nodes.
 *
 */
public class TaskNodeAppCreation extends Task {
  private String[] m_nodeList;

  // array to contain those nodes in m_nodeList on which CRS has been installed.
  private String[] m_arrNodesWithCRS;

  // This will contain the command string for crs_stat
  private String m_crsstatCmd;

  // Vector to contain the responsive (user equivalent) nodes of the cluster.
  private Vector m_vAgileNodes;

  // Resource name extension. For eg. if node name is "node1",
  // then resource name is : "ora.node1.vip". Here the VIP
  // corresponds to the string "vip".
  private String NODEAPP_VIP = "vip";
  private String NODEAPP_ONS = "ons";
  private String NODEAPP_GSD = "gsd";

  //--------------------------------------------------------------------------
  // Verification result code.
  //--------------------------------------------------------------------------
  private static final int RC_UNKNOWN = -1;
  private static final int RC_EXIST = 0;
  private static final int RC_NOTEXIST = 210;
  private static final int RC_NOCRSD = 184;

  //--------------------------------------------------------------------------
  // Result text.
  //--------------------------------------------------------------------------
  private static final String ERRTXT_184 = "CRS-0184";
  private static final String ERRTXT_202 = "CRS-0202";
  private static final String ERRTXT_210 = "CRS-0210";
  private static final String NAMETXT = "NAME=";

  //--------------------------------------------------------------------------
  // Resource name prefix and maximum length of a crs_stat command.  Keep
  // in mind the command length increases as you add resources to it.
  //--------------------------------------------------------------------------
  private static final String RES_PREFIX = "ora.";
  private static final int MAX_CMD_LEN = 180;

  //--------------------------------------------------------------------------
  // Hashtables to hold the return status corresponding to each of the
  // applications. The hashtable has the following format:
  // <key, value> => <node> => <status>
  //--------------------------------------------------------------------------
  private Hashtable m_vipHash;
  private Hashtable m_onsHash;
  private Hashtable m_gsdHash;

  public TaskNodeAppCreation(String[] nodeList)
  {
    this(nodeList, null, 1);
  }

  /**
   * Constructs the task for checking the creation of node applications on a set of nodes.
   *
   * It takes the following input parameter:
   * - nodeList: the list of nodes on which the node applications need to be checked.
   *
   * @param nodeList
   */
  public TaskNodeAppCreation(String[] nodeList, MultiTaskHandler multiTaskHandler)
  {
    this(nodeList, multiTaskHandler, 1);
  }
  public TaskNodeAppCreation(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
  {
    super(multiTaskHandler, actionOnCompletion);

    m_nodeList = nodeList;
  }

  public void setNodeList(String[] nodeList) {
    m_nodeList = nodeList;
  }

  /**
   * Nodes without CRS are left out of the checks. A NodelistNotFoundException from the static node
   * list stops the task and marks every node with status 2.
   */
  public boolean performTask()
  {
    boolean taskRes = true;
    Trace.out("Performing NodeApp Creation Verification Task... ");
    ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4550", false));

    ReportUtil.sureblankln();

    // Step1: Get the nodes with CRS installed.
    m_arrNodesWithCRS = VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet);
    if (m_arrNodesWithCRS == null)
    {
      m_resultSet.addResult(m_nodeList, 2);
      Trace.out("==== CRS is not installed on any node.");
      return false;
    }
    else
    {
      Trace.out("==== Nodes with CRS installed is: " + m_arrNodesWithCRS.length);
    }
    ReportUtil.sureblankln();

    // Step 2: Get the user equivalent nodes of the static nodelist. These are
    // the nodes crs_stat can be run on.
    try {
      String[] nodes = VerificationUtil.getUserEquivalentNodes(VerificationUtil.getStaticNodelist());
      m_vAgileNodes = new Vector(nodes.length);
      for (int k=0; k<nodes.length; k++)
        m_vAgileNodes.add(nodes[k]);
    } catch (NodelistNotFoundException e) {
      m_resultSet.addResult(m_nodeList, 2);
      Trace.out("==== Could not get the static nodelist.");
      Trace.out(e);
      ReportUtil.printError(s_msgBundle.getMessage("0001", false));
      return false;
    }

    // This is the crs_stat command string that will be common for
    // all apps to check.
    String crsHome = VerificationUtil.getCRSHome();
    m_crsstatCmd = crsHome + VerificationConstants.FSEP + "bin"
      + VerificationConstants.FSEP + "crs_stat ";

    // Step 3: Check VIP resource.
    ResultSet vipResultSet = new ResultSet();
    // Every node with CRS starts as RC_UNKNOWN, so a node whose resource is never resolved still
    // gets a row with status 2.
    m_vipHash = new Hashtable(m_arrNodesWithCRS.length);
    createHashStatus(m_arrNodesWithCRS, m_vipHash);
    performAppCheck("VIP", NODEAPP_VIP, m_vipHash, vipResultSet, false);

    // Step 4: Check ONS resource.
    ResultSet onsResultSet = new ResultSet();
    m_onsHash = new Hashtable(m_arrNodesWithCRS.length);
    createHashStatus(m_arrNodesWithCRS, m_onsHash);
    // The last argument makes ONS and GSD optional: a missing resource is recorded as status 4
    // instead of 3 and is reported as ignored.
    performAppCheck("ONS", NODEAPP_ONS, m_onsHash, onsResultSet, true);

    // Step 5: Check GSD resource.
    ResultSet gsdResultSet = new ResultSet();
    m_gsdHash = new Hashtable(m_arrNodesWithCRS.length);
    createHashStatus(m_arrNodesWithCRS, m_gsdHash);
    performAppCheck("GSD", NODEAPP_GSD, m_gsdHash, gsdResultSet, true);

    // Step : Overall result.
    m_resultSet.uploadResultSet(vipResultSet);

    return m_resultSet.allSuccess();
  }

  /**
   * This method builds the resource list with AppName and NodeName provided. The
   * order of resn is according to the order of the existing nodes.
   *
   * @param nodelist    List of nodes
   * @param appName     Name of the nodeapp
   *
   * @return            Resource list to be checked
   */
  private String[] getResourceNames(String[] nodelist, String appName)
  {
    // The output order matches nodelist. For node "node1" and appName "vip" the entry is
    // "ora.node1.vip".
    String resList[] = new String[nodelist.length];
    for (int i=0; i<nodelist.length; i++)
    {
      resList[i] = RES_PREFIX + nodelist[i] + "." + appName;
      Trace.out("==== Res added: " + resList[i]);
    }
    return resList;
  }

  private boolean removeFromAgileList(String node)
  {
    // Vector.remove returns false if the node was already removed, for example by an earlier
    // failing payload in the same round.
    boolean result = m_vAgileNodes.remove(node);
    Trace.out("==== Removal status of node '" + node + "': " + result);
    return result;
  }

  private String[] getAgileNodelist()
  {
    // A snapshot copy, so removals during a round do not change the node array being iterated.
    String[] agileNodes = (String[])m_vAgileNodes.toArray(new String[m_vAgileNodes.size()]);
    Trace.out("==== Agile node count: " + agileNodes.length);
    for (int i=0; i<agileNodes.length; i++)
      Trace.out("\t" + agileNodes[i]);
    return agileNodes;
  }

  /**
   * This method derives the node name from the resource name i.e. derives node name
   * from the nodeApp name. For ex. from "ora.node1.vip", node name is "node1".
   *
   * @param res           Resource name
   *
   * @return              Node name derived from the resource name
   */
  private String getNodenameFromResname(String res)
  {
    // Takes everything between the first and the last dot. "ora.node1.vip" gives "node1", and
    // "ora.n1.example.com.vip" gives "n1.example.com", so dotted host names survive. A name
    // without two dots would make substring throw.
    String node = res.substring(res.indexOf('.') + 1, res.lastIndexOf('.'));
    Trace.out("Node name '" + node + "' was retrieved from " + res);
    return node;
  }

  /**
   * Creates and initializes the hashtable that really contains the result. You can
   * visualize this as a mapping of node into their currect status. Initially
   * everybody is initialized to UNKNOWN.
   *
   * @param nodelist  List of nodes
   * @param ht        Hashtable that is to be created
   */
  private void createHashStatus(String[] nodelist, Hashtable ht)
  {
    // Clearing first lets the same table be reused without stale nodes from an earlier check.
    ht.clear();
    for (int i=0; i<nodelist.length; i++)
      ht.put(nodelist[i], new Integer(RC_UNKNOWN));
  }

  /**
   * This method drives the verification of each application by calling appropriate
   * methods to perform those tasks.
   *
   * @param appName             Application name for which check is to be run.
   * @param appSuffix           Suffix string that is used in resource listing.
   * @param hash                Hashtable that will contain the result code of each node
   *                            as value and the associated node name is the key.
   * @param resultSet           ResultSet collection that will be returned by the
   *                            calling method.
   */
  private void performAppCheck(String appName,
                               String appSuffix,
                               Hashtable hash,
                               ResultSet resultSet,
                               boolean optional)
  {
    // The execution results for the individual commands go into tmpRSet. Only the per-node codes
    // in hash feed resultSet.
    ResultSet tmpRSet = new ResultSet();
    String endTag = "";
    if (!ReportUtil.isVerbose())
    {
      endTag = optional ? s_msgBundle.getMessage("9504", false) :
                          s_msgBundle.getMessage("9505", false);
      endTag = "(" + endTag + ")";
    }
    ReportUtil.sureprintln(s_msgBundle.getMessage("4551", false, new String[] {appName}) + endTag);
    // Resource names are built from m_arrNodesWithCRS, so hash, the resource list and the node
    // names parsed back from the output all share the same node keys.
    String resList[] = getResourceNames(m_arrNodesWithCRS, appSuffix);
    checkNodeApp(resList, hash, tmpRSet);
    // update overall ResultSet.
    updateResult(hash, resultSet, optional);
    // Log to reporting and trace.
    reportResult(resultSet, appName, optional);
  }

  /**
   * This method does the logic of checking application status for each node.
   * The variable hash will contain the result code from crs_stat against that
   * node. After that upstream code can decide what to do with the result.
   *
   * @param resList     Resource list to be checked.
   * @param statusHT    Receiver of result.
   * @param resultSet   ResultSet collection.
   */
  private void checkNodeApp(String[] resList, Hashtable statusHT, ResultSet resultSet)
  {
    Trace.out("==== Checking Nodeapp:");

    // Create the vector that will contain the unresolved resource names.
    Vector vUnresolvedRes = new Vector(resList.length);

    // Populate this with the resource names. When resources are checked, they
    // will be removed from this vector.
    for (int k=0; k<resList.length; k++)
    {
      vUnresolvedRes.add(resList[k]);
      Trace.out("==== Unresolved res added as: " + resList[k]);
    }
    Trace.out("**** UnRRes count at the beginning : " + vUnresolvedRes.size());

    // Get the responsive node list. Note that this can be changed, hence we need
    // to put this code in the while loop. When a resource cannot be retrieved from
    // a node, it's highly possible that node might have become unresponsive.
    String[] agileNodes = getAgileNodelist();

    int urResCount = 0;
    int cmdCount = 0;
    String[] cmdList = null;
    String[] cmdNodeList = null;
    int resIndex = 0;

    // Hashtable to contain the command corresponding to each node. The
    // key is node and value is the command string.
    Hashtable commandsHT = new Hashtable(agileNodes.length);

    // Hashtable that contain a mapping showing which node will take care of
    // which resource. The key is responsive node and value is the vector of
    // resources that this node will be able to handle.
    Hashtable nodeToResHT = new Hashtable();

    while (!vUnresolvedRes.isEmpty())
    {
      // Thin down the node list based on removal list.

      // Reinstantiate this variable. It was declared outside to make it accessible
      // by subsequent while loop iterations.
      resIndex = 0;
      agileNodes = getAgileNodelist();
      Trace.out("==== Number of agile nodes: " + agileNodes.length);
      // When every node has been dropped, the resources still unresolved keep the last value
      // stored in statusHT. That value is RC_UNKNOWN if nothing was ever returned for them.
      if (agileNodes.length==0)
      {
        Trace.out("==== Responsive node count reached 0.  Could not check these resources: " +
                  VerificationUtil.strVect2List(vUnresolvedRes));
        break;
      }

      // Get the total resource count.
      urResCount = vUnresolvedRes.size();
      Trace.out("==== Number of resources to check: " + urResCount);

      // Refresh the hashtables.
      nodeToResHT.clear();
      commandsHT.clear();

      // Boolean flag to keep track of available status of resources in rlist.
      boolean bResAvail = true;

      // Based on available node list, compute the associated resource(s). This
      // is the top level loop that loops thru the agile nodes list.
      for (int n=0; n<agileNodes.length && bResAvail==true; n++)
      {
        // This loop does 2 things.  First, it creates the command that would be
        // executed on the node corresponding to the element in agileNodes array
        // that is pointed by outer loop. Second, it keeps taking resources from
        // the unresolved resource vector and keeps adding them in the command,
        // as long as length of command does not become larger than a certain value.
        boolean bLoaded = false;
        String cmdStr = m_crsstatCmd;
        // The budget counts only the resource names added after the base command. For example,
        // with 100 characters left, seven 13-character names like "ora.node1.vip" use 91 and the
        // eighth does not fit, so it goes to the next node.
        int iCapacity = MAX_CMD_LEN - m_crsstatCmd.length();
        Vector vResListForNode = new Vector();

        while (!bLoaded)
        {
          // When the list runs out, bResAvail also ends the outer loop after this node is stored,
          // so nodes later in the list get no command this round.
          if (resIndex == urResCount)
          {
            Trace.out("==== No more resources to load");
            bResAvail = false;
            break;
          }
          String resName = (String)vUnresolvedRes.elementAt(resIndex);
          if (iCapacity >= resName.length())
          {
            cmdStr += " " + resName;
            // Decrement the iCapacity by the length of the resource name.
            iCapacity -= resName.length();
            resIndex++;
            vResListForNode.add(resName);
          }
          else
            bLoaded = true;
        }
        // Add nodename and the resources it will be in charge of.
        nodeToResHT.put(agileNodes[n], vResListForNode);
        // Add the command corresponding to this node.
        commandsHT.put(agileNodes[n], cmdStr);
        Trace.out("==== Command added: " + cmdStr);
      }

      // Find out how many nodes will be checked in this iteration.  This number
      // is exactly the same as the number of elements in the command hashtable.
      cmdCount = commandsHT.size();
      // Create the arrays corresponding to the command count.
      cmdList = new String[cmdCount];
      cmdNodeList = new String[cmdCount];

      // Populate the arrays with proper data.
      Enumeration enumeration = commandsHT.keys();
      int index = 0;
      while (enumeration.hasMoreElements())
      {
        // Derive the key/value from the hashtable.
        cmdNodeList[index] = (String)enumeration.nextElement();
        cmdList[index] = (String)commandsHT.get(cmdNodeList[index]);
        // Increment the counter.
        index++;
      }

      // Execute all the commands and store the output in a hashtable.
      Trace.out("==== Executing on " + cmdCount + " nodes.");
      GlobalExecution globalExec = new GlobalExecution();
      // Commands and nodes are passed as parallel arrays filled from the same enumeration, so
      // cmdList[i] runs on cmdNodeList[i].
      Hashtable crsstatOutputHT = globalExec.runExeWithOutput(cmdNodeList, cmdList, resultSet);

      // Analyze the result
      for (int j=0; j<cmdCount; j++)
      {
        // Get the output of crs_stat for current node.
        String output = (String)crsstatOutputHT.get(cmdNodeList[j]);

        // Get the vector of resources that this nodeentry was responsible for.
        Vector payloadV = (Vector)nodeToResHT.get(cmdNodeList[j]);

        // Analyze the result to see what is the status of each of resource
        // in the original request for node.
        Hashtable resStatusHT = analyzeResult(output, payloadV);

        // For every resource in the payload vector, find out what was
        // it's status. A node returning an invalid status is removed from the
        // agile nodes list, so that it is not chosen again.
        Enumeration statEnum = resStatusHT.keys();
        while (statEnum.hasMoreElements())
        {
          String resName = (String)statEnum.nextElement();
          int status = ((Integer)resStatusHT.get(resName)).intValue();
          // Extract nodename from the resource name.
          String nodename = getNodenameFromResname(resName);
          Trace.out("==== Nodeapp status for '" + nodename + "' is:" + status);
          // Update the main result hashtable used to generate detailed result.
          statusHT.put(nodename, new Integer(status));
          // Is it a valid status?
          if (status != RC_EXIST && status != RC_NOTEXIST)
          {
            Trace.out("==== Removing unresponsive node " + cmdNodeList[j]);
            removeFromAgileList(cmdNodeList[j]);
            break;
          }
          boolean result = vUnresolvedRes.remove(resName);
          Trace.out("==== Resolved resource : " + resName);
          Trace.out("==== Res removal status : " + result);
        }
      }

      Trace.out("==== Number of node res checked: " + cmdCount);
    }
  }

  /**
   * This method analyzes the result returned by crs_stat and details out as to what
   * was the result code for each of the resource in this node.
   *
   * @param output            Output returned by crs_stat command
   * @param payLoadV          Payload Vector
   *
   * @return Hashtable        Containing the resource name as key and result status
   *                          code as value.
   */
  private Hashtable analyzeResult(String output, Vector payLoadV)
  {
    boolean bOpSuc = true;
    Hashtable statusHT = new Hashtable(payLoadV.size());
    Trace.out("==== Inside analyzeResult ");

    if (!VerificationUtil.fetchExecResult(output))
    {
      // Mark everybody in this node as UNKNOWN.
      Trace.out("==== Execution result is NULL. Status for every one will be marked as: " + RC_UNKNOWN);
      bOpSuc = false;
    }

    String exitStatus = VerificationUtil.fetchVerificationResult(output);
    Trace.out("==== Verification result: " + exitStatus);
    // bOpSuc is checked first so a failed execution keeps its own trace message rather than also
    // logging a null verification result.
    if (bOpSuc && exitStatus==null)
    {
      // Mark everybody in this node as UNKNOWN.
      Trace.out("==== Verification result is NULL. Status for every one will be marked as: " + RC_UNKNOWN);
      bOpSuc = false;
    }

    if (!bOpSuc)
    {
      // If bOpSuc is false at this point, every resource of this node is
      // marked as UNKNOWN.
      int status = RC_UNKNOWN;
      // Fill the hashtable with status given above.
      for (int i=0; i<payLoadV.size(); i++)
      {
        statusHT.put(payLoadV.elementAt(i), new Integer(status));
      }
      // We should not continue.
      return statusHT;
    }
    else
    {
      String txtVal = VerificationUtil.fetchVerificationValue(output);

      // --------------------------------------------------------------------
      // If there is ONE resource of type where your check is invalid, then
      // all of them will fail with that error (CRS-0210:), but the error ties
      // to a specific resource.  For all others, it returns the value in NAME=.
      // --------------------------------------------------------------------

      // Get the newline delimiter and tokenize.
      String delim = System.getProperty("line.separator");
      String[] outlist = VerificationUtil.getTokensAsArray(txtVal, delim);

      // CRS-0184 and CRS-0202 return at once and discard any codes already collected from earlier
      // lines, since they apply to the whole payload.
      for (int l=0; l<outlist.length; l++)
      {
        // Check if the string starts with CRS-0184.
        if (outlist[l].startsWith(ERRTXT_184))
        {
          int status = RC_NOCRSD;
          // Fill the hashtable with entries where all items have the same value.
          for (int i=0; i<payLoadV.size(); i++)
          {
            statusHT.put(payLoadV.elementAt(i), new Integer(status));
          }
          Trace.out("==== CRS not available. Marking all the res as NOCRSD before exiting.");
          // Exit the method.
          return statusHT;
        }
        // Check if the string starts with CRS-0202.
        else if (outlist[l].startsWith(ERRTXT_202))
        {
          int status = RC_NOTEXIST;
          // Fill the hashtable with entries where all items have the same value.
          for (int i=0; i<payLoadV.size(); i++)
          {
            statusHT.put(payLoadV.elementAt(i), new Integer(status));
          }
          Trace.out("==== No resource has been registered. Marking all the res as NOTEXIST before exiting.");
          // Exit the method.
          return statusHT;
        }
        // Check if the string starts with CRS-0210.
        else if (outlist[l].startsWith(ERRTXT_210))
        {
          // Iterate thru the payload array and find out the resource
          // that is not existing.
          Trace.out("==== Case 210");
          for (int r=0; r<payLoadV.size(); r++)
          {
            String resName = (String)payLoadV.elementAt(r);
            // If the text contains resource name, then that's the failing part.
            int idx = outlist[l].indexOf(resName);
            if (-1 != idx)
            {
              Trace.out("==== Res. matched for CRS-0210 case is:" + resName);
              Trace.out("==== Marking res '" + resName + "' as NOTEXIST");
              // Fill the target hashtable with res. name as key and status as value.
              statusHT.put(resName, new Integer(RC_NOTEXIST));
              break;  // Break out of inner for loop.
            }
          }
        }
        // Check if the string starts with NAME=
        else if (outlist[l].startsWith(NAMETXT))
        {
          // Fill the hashtable with resource name located after "NAME=".
          String resName = outlist[l].substring(NAMETXT.length());
          Trace.out("==== Marking res '" + resName + "' as EXIST");
          statusHT.put(resName, new Integer(RC_EXIST));
        }
      }
    }

    Trace.out("==== Returning from analyzeResult ");
    return statusHT;
  }

  /**
   * This method uploads the current status information from the specific hashtable
   * to the overall resultset.
   *
   * @param hash        Hashtable that contains the information corresponding to this
   *                    application.
   * @param resultSet   ResultSet collection that will receive this information so that
   *                    the methods owner can make sure every application check is reflected
   *                    in this, and not just the last one.
   */
  private void updateResult(Hashtable hash, ResultSet resultSet, boolean optional)
  {
    String node;
    Integer cResult;
    int status;
    Enumeration enumeration = hash.keys();
    while (enumeration.hasMoreElements())
    {
      node = (String)enumeration.nextElement();
      cResult = (Integer)hash.get(node);
      switch (cResult.intValue())
      {
       case RC_EXIST:
         status = 1;
         break;
       case RC_NOTEXIST:
         status = optional ? 4 :
                  3;
         break;
       // No more checkings for the time being.
      default:
        status = 2;
      }
      Trace.out("==== App status: " + cResult + ". Adding Result for node " + node +
                " with status " + status);
      resultSet.addResult(node, status);
    }
  }

  /**
   * The table printed here is the resultSet passed in, so rows come out in Hashtable key order.
   * Status 3 and status 4 both print as not existing, and only the comment depends on whether the
   * application is optional.
   */
  private void reportResult(ResultSet rsltSet, String appName, boolean optional)
  {
    Hashtable ht = rsltSet.getResultTable();
    Enumeration e = ht.keys();
    // Determine the "Required" column value first.
    String req = optional ? ReportUtil.NO : ReportUtil.YES;
    // Write column headers first.
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.REQUIRED,
                               ReportUtil.STATUS, ReportUtil.COMMENT);
    while (e.hasMoreElements())
    {
      String appStatus;
      String comment;
      String node = (String)e.nextElement();
      Result result = (Result)ht.get(node);
      if (result.getStatus()==1)
      {
        appStatus = ReportUtil.EXIST;
        comment = ReportUtil.PASSED;
      }
      else if (result.getStatus()==3 ||
               result.getStatus()==4)
      {
        appStatus = ReportUtil.NOTEXIST;
        comment = optional ? ReportUtil.IGNORED : ReportUtil.FAILED;
      }
      else
      {
        appStatus = ReportUtil.UNKNOWN;
        comment = optional ? ReportUtil.IGNORED : ReportUtil.FAILED;
      }
      ReportUtil.writeRecord(node, req, appStatus, comment);
    }
    // An overall status other than 1 prints the optional or required failure message and lists the
    // nodes in error.
    if(rsltSet.getStatus() == 1)
      ReportUtil.printResult(s_msgBundle.getMessage("9501", false));
    else
    {
      String msgID = optional ? "9503" : "9502";
      ReportUtil.printResult(s_msgBundle.getMessage(msgID, false));
      ReportUtil.printErrorNodes(rsltSet);
    }
    ReportUtil.sureblankln();
  }

  public String toString()
  {
    StringBuffer sb=new StringBuffer();
    sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
    return sb.toString();
  }

}
