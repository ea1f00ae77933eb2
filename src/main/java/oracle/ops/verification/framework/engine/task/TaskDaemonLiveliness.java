/*
 * Checks whether one daemon, chosen by a tag, is running on each node in a list and prints a
 * per-node YES/NO/UNKNOWN table. performTask turns the tag into a display name and an internal
 * name, runs the remote check with the internal name, and then copies each node's outcome into the
 * inherited result set. The tag must be set through setDaemonName before performTask runs. If
 * either name lookup returns null, every node is recorded with status 2 and the task fails.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task class to check the daemon liveliness of a particular daemon
 * on a set of nodes.
 *
 */
public class TaskDaemonLiveliness extends Task {
   private String[] m_nodeList;
   /**
    * Starts as null and is set only through setDaemonName. performTask resolves it through both
    * name lookups.
    */
   private String m_daemonTag = null;
   private String m_daemonDispName;
   private String m_daemonIntlName;

   public TaskDaemonLiveliness(String[] nodeList)
   {
      // Uses no multi-task handler and a completion action of 1, the same defaults as the
      // two-argument constructor.
      this(nodeList, null, 1);
   }

   /**
    * Constructs the task for checking the liveliness of a daemon on a set of nodes.
    *
    * It takes the following input parameter:
    * - nodeList: the list of nodes on which the daemon liveliness needs to be checked.
    *
    * @param nodeList
    */
   public TaskDaemonLiveliness(String[] nodeList, MultiTaskHandler multiTaskHandler)
   {
      this(nodeList, multiTaskHandler, 1);
   }
   public TaskDaemonLiveliness(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
   {
      super(multiTaskHandler, actionOnCompletion);

      m_nodeList = nodeList;
   }

   public void setNodeList(String[] nodeList) {
      m_nodeList = nodeList;
   }

   public void setDaemonName(String daemonTag) {
      m_daemonTag = daemonTag;
   }

   public boolean performTask()
   {
      Trace.out("Performing Daemon Liveliness verification task... ");
      ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4028", false));

      // This local set holds only the raw per-node outcomes from the remote check. The inherited
      // m_resultSet receives the translated statuses that decide success.
      ResultSet resultSet = new ResultSet();
      m_daemonDispName = VerificationUtil.getDaemonDisplayName(m_daemonTag);
      // If the tag maps to no display name, all nodes get status 2 at once and no remote check
      // runs.
      if (m_daemonDispName == null) {
        m_resultSet.addResult(m_nodeList, 2);
        return false;
      }

      m_daemonIntlName = VerificationUtil.getDaemonInternalName(m_daemonTag);
      if (m_daemonIntlName == null) {
        m_resultSet.addResult(m_nodeList, 2);
        return false;
      }

      GlobalExecution globalExec = new GlobalExecution();
      // Only the internal name goes to the remote check. The display name is used only in messages
      // and trace output.
      globalExec.checkDaemonLiveliness(m_nodeList, m_daemonIntlName, resultSet);

      Trace.out("TaskDaemonLiveliness:   checkDaemonLiveliness() performed!!");

      ReportUtil.println(VerificationConstants.LSEP + s_msgBundle.getMessage("4029", false, new String[] {m_daemonDispName}));
      ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), s_msgBundle.getMessage("8003", false));

      Hashtable t=resultSet.getResultTable();
      // Hashtable keys come back in no fixed order, so report rows may not follow the order of
      // m_nodeList.
      Enumeration e=t.keys();
      while(e.hasMoreElements())
      {
        String node=(String)e.nextElement();
        Result result=(Result)t.get(node);
        String livelinessStatus=null;
        // Status 1 becomes YES and status 3 becomes NO. Any other value, for example 2, is
        // recorded as 2 and shown as UNKNOWN.
        if (result.getStatus()==1)
        {
          Trace.out("Daemon '" + m_daemonDispName + "' is running on node: '" + node + "'");
          m_resultSet.addResult(node, 1);
          livelinessStatus=ReportUtil.YES;
        }
        else if(result.getStatus()==3)
        {
          Trace.out("Daemon '" + m_daemonDispName + "' is not running on node: '" + node + "'");
          m_resultSet.addResult(node, 3);
          livelinessStatus=ReportUtil.NO;
        }
        else
        {
          Trace.out("Daemon Liveliness result couldn't be obtained from node: '" + node + "'");
          m_resultSet.addResult(node, 2);
          livelinessStatus=ReportUtil.UNKNOWN;
        }
        ReportUtil.writeRecord(node, livelinessStatus);
      }

      m_resultSet.traceResultSet("\n====ResultSet returned by TaskDaemonLiveliness verification task====\n");

      // A single node reported NO or UNKNOWN makes allSuccess false, so the task fails and lists
      // the failing nodes.
      if(m_resultSet.allSuccess())
      {
        ReportUtil.printResult(s_msgBundle.getMessage("4030", false, new String[] {m_daemonDispName}));
        return true;
      }
      else
      {
        ReportUtil.printResult(s_msgBundle.getMessage("4031", false, new String[] {m_daemonDispName}));
        ReportUtil.printErrorNodes(m_resultSet);
        return false;
      }
   }

   public String toString()
   {
     StringBuffer sb=new StringBuffer();
     sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
     return sb.toString();
   }
}
