/*
 * Runs every peer-compatibility constraint from the verification data over a node list, optionally
 * comparing against a reference node. performTask builds the effective list m_PCNodeList, with the
 * reference node first when one is set. It then loads the constraint branch named by
 * VDMUtil.getPeerBranchName from the constraint_data segment. For each PeerCompatible constraint
 * it checks, uploads and reports a fresh ResultSet. The node list given to setNodeList is read by
 * performTask, and is dereferenced whenever a reference node is set. The task passes only if every
 * result gathered in m_resultSet succeeds.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.ConstraintDataSegment;
import oracle.ops.verification.framework.config.InvalidConstraintDataException;
import oracle.ops.verification.framework.config.InvalidDataSegmentException;
import oracle.ops.verification.framework.config.PeerCompatible;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.config.VerificationDataManager;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskPeerCompatibility extends Task
{
    private String[] m_nodeList = null;
    private String m_referenceNode = null;

    /**
     * The effective node list handed to each constraint: either m_nodeList itself, or m_nodeList
     * with the reference node prepended.
     */
    private String[] m_PCNodeList = null;

    /**
     * The constructors default to no MultiTaskHandler and an actionOnCompletion of 1.
     */
    public TaskPeerCompatibility()
    {
        this(null);
    }

    public TaskPeerCompatibility(MultiTaskHandler multiTaskHandler)
    {
      this(multiTaskHandler,1);
    }

    public TaskPeerCompatibility(MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
      super(multiTaskHandler,actionOnCompletion);
    }

   /**
    * Set node list to check
    */
   public void setNodeList(String[] nodeList)
   {
       m_nodeList = nodeList;
   }

    /**
    * Set reference node
    */
    public void setReferenceNode(String referenceNode)
    {
        m_referenceNode = referenceNode;
    }

    public boolean performTask()
    {
      Trace.out("Performing Peer Compatibility verification task... ");
      ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4600", false));

      VerificationDataManager vdm = VerificationDataManager.getInstance();

      // A reference node counts only if it is non-blank after trimming. The same test is repeated
      // for each constraint to choose which reportCompatibility overload runs.
      if (m_referenceNode!=null && m_referenceNode.trim().length()>0)
      {
      	// Comparing a node only with itself, ignoring case, is rejected: that single node is
      	// marked status 2 and the task fails.
      	if ((m_nodeList.length == 1) &&
        	    	(m_referenceNode.equalsIgnoreCase(m_nodeList[0])))
        {
        	    ReportUtil.printError(s_msgBundle.getMessage("4602", false) + " " +
                                   s_msgBundle.getMessage("0007", false));
            m_resultSet.addResult(m_nodeList,2);
            return false;
        }
	// Add the reference node at the beginning of the effective node list
    	m_PCNodeList = new String[m_nodeList.length + 1];
        m_PCNodeList[0] = m_referenceNode;
        // For example, reference r with nodes [a, b] gives the effective list [r, a, b].
        System.arraycopy(m_nodeList, 0, m_PCNodeList, 1, m_nodeList.length);
        Trace.out("==== Reference node added to the effective nodelist");
      }
      else
      {
	m_PCNodeList = m_nodeList;
      }

      try
      {
        ConstraintDataSegment cds = (ConstraintDataSegment)vdm.getDataSegment("constraint_data");
        String branchName = VDMUtil.getPeerBranchName();
        Vector constraints=cds.getBranch(branchName);
        // A missing branch fails the task for the nodes in m_nodeList only. The reference node is
        // not marked.
        if (constraints==null)
        {
           Trace.out("ERROR: No constraints found for \'" + branchName + "\'");
           ReportUtil.sureprintln(s_msgBundle.getMessage("4601", false));
           m_resultSet.addResult(m_nodeList, 2);
           return false;
        }
        for (int i=0;i<constraints.size();i++)
        {
          // Each constraint gets its own ResultSet, so its report covers only its own results. The
          // set is then merged into m_resultSet.
          ResultSet rsltSet = new ResultSet();
          PeerCompatible prcom = (PeerCompatible)constraints.elementAt(i);
          Trace.out("About to check compatibility for: "+prcom);
            rsltSet.traceResultSet("Target result set before checkCompatibility ===>");
	  prcom.checkCompatibility(m_PCNodeList, m_referenceNode, rsltSet);
            rsltSet.traceResultSet("Target result set after checkCompatibility <===");
            m_resultSet.uploadResultSet(rsltSet);

	    if (m_referenceNode!=null && m_referenceNode.trim().length()!=0)
	    {
		// After each merge, the reference node is recorded with status 1, and then the constraint
		// reports relative to it.
		m_resultSet.addResult(m_referenceNode,1);
              prcom.reportCompatibility(m_referenceNode, rsltSet);
	    }
	    else
              prcom.reportCompatibility(rsltSet);
        }

      }
      catch (InvalidDataSegmentException e)
      {
        // A bad data segment or bad constraint data is printed, and the nodes in m_nodeList
        // are marked failed so the task fails.
        ReportUtil.sureprintln("ERROR: "+e);
        e.printStackTrace();
        m_resultSet.addResult(m_nodeList, 2);
        return false;
      }
      catch (InvalidConstraintDataException e)
      {
        // Bad constraint data is handled exactly like a bad data segment.
        ReportUtil.sureprintln("ERROR: "+e);
        e.printStackTrace();
        m_resultSet.addResult(m_nodeList, 2);
        return false;
      }
      ReportUtil.sureblankln();
      // Reached only when every constraint ran. The verdict combines all uploaded sets plus the
      // reference node entries.
      return m_resultSet.allSuccess();
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        sb.append("\n    ReferenceNode: " + m_referenceNode);
        return sb.toString();
    }
}
