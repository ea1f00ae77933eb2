package oracle.ops.verification.framework.engine;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Holds one Result per node name plus an overall status. Adding results recomputes the overall
 * status from the entries, but it can also be set directly.
 */
public class ResultSet 
{
  /** flag to indicate component's status */
  private int      m_status     = UNKNOWN;

  /** Table of information */
  private Hashtable m_resultTable = new Hashtable(); 

  /**
   * Status codes run from 1 to 4. resultsetStatusString reports any other value as --ERROR--.
   */
  public static final int SUCCESSFUL = 1;

  public static final int FAILED     = 2;

  public static final int WARNING    = 3;

  public static final int UNKNOWN    = 4;

  public ResultSet() 
  {  }

  public ResultSet(int status)  
  { 
    m_status = status;
  }

  public int getStatus() 
  {
    return m_status;
  }


  public void setStatus(int status)
  {
    m_status = status;
  }

  /**
   * Recomputes the overall status from every node entry. Only node status UNKNOWN raises the
   * warning flag; WARNING, or any value other than SUCCESSFUL and UNKNOWN, counts as failure.
   * Example: {a: SUCCESSFUL, b: UNKNOWN} gives WARNING, and {a: SUCCESSFUL, b: WARNING} gives
   * FAILED.
   */
  public void setStatus()
  {
    boolean anySuccess  = false;
    boolean anyFailure  = false;
    boolean anyWarning  = false;

    // nothing is set in the range
    if ( m_resultTable.size() == 0)
    {
      // An empty table leaves the current overall status unchanged, so a status set directly
      // survives.
      return;
    }

    // goto each result and analyze it.
    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();) 
    { 
      String node   = (String) e.nextElement();
      int    status = ((Result) m_resultTable.get(node)).getStatus();

      if (status == SUCCESSFUL)
        anySuccess=true;
      else if (status == UNKNOWN)
        anyWarning=true;
      else
	anyFailure=true;
    }

    if (anySuccess && !anyWarning && !anyFailure)
      m_status = SUCCESSFUL;
    else if (anyWarning && !anyFailure)
      m_status = WARNING;
    else 
      m_status = FAILED;
  }

  /** Set up the node-by-node status information */
  public void uploadResultSet(ResultSet sourceResultSet)
  {
    traceResultSet("Target ResultSet BEFORE Upload===>");
    sourceResultSet.traceResultSet("Source ResultSet ===>");

    int    status;

    Hashtable t                    = sourceResultSet.getResultTable();

    // With an empty source only the overall status is copied, and existing target entries stay.
    if (t.size() == 0)
    {
      // source ResultSet did not contain any entry. Keep the old
      // entries but copy the status information.
      Trace.out("NO element in the Source ResultSet - Status of target changed!");
      m_status = sourceResultSet.getStatus();
    }
    else
    {
      // source ResultSet contains node-by-node status information
      // and we can set the node-by-node ResultSet
      for(Enumeration e = t.keys() ; e.hasMoreElements();)
      {
	String node = (String)e.nextElement();
	status      = ((Result)t.get(node)).getStatus();
	// Existing target entries go through Result.setStatusConditionally rather than being replaced.
	addResult(node, status);
      }

      // The overall status is rebuilt from the merged table, not copied from the source.
      this.setStatus();
    }

    traceResultSet("Target ResultSet AFTER Upload===>");
  }

  public void traceResultSet(String header)
  {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("\n\n" + header + "\n" +
		   "\tOverall Status->" + 
		      resultsetStatusString(m_status) + "\n"); 
    // Hashtable key order is unspecified, so node order in the trace may vary.
    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();)
    {
      String node = (String)e.nextElement();
      int    status = ((Result)m_resultTable.get(node)).getStatus();

      strBuf.append("\n\t" + node + "-->" + 
		      Result.resultStatusString(status));
    }
    strBuf.append("\n\n");
    Trace.out(strBuf);
  }
 

  protected static String resultsetStatusString(int status)
  {
    String ret;

    switch(status)
    {
     case SUCCESSFUL:
      ret = "SUCCESSFUL";
      break;

     case FAILED:
      ret = "FAILED";
      break;

     case WARNING:
      ret = "WARNING";
      break;

     case UNKNOWN:
      ret = "UNKNOWN"; 
      break;

     default:
      ret = "--ERROR--" ;
      break;
    }

    return ret;

  }

  /** 
   * Checks if any particular node has a resultSet
   * status of FAILED
   */
  public boolean anyFailure()
  {
        int    status;

    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();)
    {
      String node = (String)e.nextElement();
      status      = ((Result)m_resultTable.get(node)).getStatus();
      // A node WARNING counts as failure here, matching getFailureNodes; UNKNOWN does not.
      if ((status != SUCCESSFUL) && (status != UNKNOWN))
	return true;
    }

    return false;
  }


  /** 
   * Checks if all nodes have a resultSet
   * status of SUCCESSFUL or WARNING
   */
  public boolean allSuccess()
  {
    // Looks only at the overall status, not at individual node entries.
    if (m_status == SUCCESSFUL || m_status == WARNING)
    {
      return true;
    }

    return false;
  }


  /** 
   * Checks if any particular node has a resultSet
   * status of SUCCESSFUL or WARNING
   */
  public boolean anySuccess()
  {
    int    status;

    // The overall status is checked first, so this can return true with no node entries at all.
    if (m_status == SUCCESSFUL || m_status == WARNING)
    {
      return true;
    }
    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();)
    {
      String node = (String)e.nextElement();
      status      = ((Result)m_resultTable.get(node)).getStatus();

      if (status == SUCCESSFUL)
      {
	return true;
      }
    }

    return false;
  }


  /** 
   * Checks if any particular node has a resultSet
   * status of WARNING
   */
  public boolean anyWarning()
  {
    int    status;

    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();)
    {
      String node = (String)e.nextElement();
      status      = ((Result)m_resultTable.get(node)).getStatus();

      // Only node status UNKNOWN counts here, not WARNING.
      if (status == UNKNOWN)
	return true;
    }

    return false;
  }


  /** Get a list of nodes with given status */
  public String[] getNodesWithStatus(int status)
  {
    Vector nodeVect = new Vector();

    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();) 
    { 
      String node    = (String) e.nextElement();
      int    nodeStatus = ((Result) m_resultTable.get(node)).getStatus();

      // check the status
      if (nodeStatus == status)
	nodeVect.add(node);
    }

    return (String[]) nodeVect.toArray(new String[nodeVect.size()]);
  }

  /** Get a list of nodes with FAILED status */
  public String[] getFailureNodes() 
  { 
    Vector nodeVect = new Vector();

    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();) 
    { 
      String node    = (String) e.nextElement();
      int    nodeStatus = ((Result) m_resultTable.get(node)).getStatus();

      // check the status
      if (nodeStatus != SUCCESSFUL && nodeStatus != UNKNOWN)
	nodeVect.add(node);
    }

    return (String[]) nodeVect.toArray(new String[nodeVect.size()]);
  }

  /** Get SUCCESSFUL and all other nodes separately */
  public void getSuccNodes(Collection succNodes, Collection otherNodes) 
  {
    // Both collections are cleared first, so anything the caller put in them is lost. UNKNOWN
    // nodes go into succNodes.
    succNodes.clear();
    otherNodes.clear();

    for(Enumeration e = m_resultTable.keys() ; e.hasMoreElements();)
    {
      String node = (String) e.nextElement();
      Result result = (Result) m_resultTable.get(node);

      if (result.getStatus() == SUCCESSFUL || 
	  result.getStatus() == UNKNOWN)
	succNodes.add(node);
      else
	otherNodes.add(node);
    }
  }


  /** Set up the node-by-node status information for given node */
  public void addResult(String node, Result result) 
  { 
    // Replaces any existing entry for the node, unlike the int overloads, which merge. Hashtable
    // rejects a null node or result with NullPointerException.
    m_resultTable.put(node, result);
    setStatus();                     // update the global status
  }

  /** Set up the node-by-node status information for given node */
  public void addResult(String node, int status)
  {
    addResult(new String[] {node}, status);
  }

  public void addResult(String node) 
  {
    // 0 matches none of the status constants, so setStatus counts such a node as a failure.
    addResult(node, 0);
  }


  /** Set up the node-by-node for nodes in given node array */
  public void addResult(String nodeArr[], int status) 
  {
    String node;
    Result result;

    for (int i=0; i< nodeArr.length; i++)
    { 
      node = nodeArr[i];
      result = (Result) m_resultTable.get(node);

      if (result == null)
      {
	m_resultTable.put(node, new Result(status));
      }
      else
      {
	result.setStatusConditionally(status);
      }
    }
    // The overall status is recomputed once, after all nodes are processed.
    setStatus();
  }

  public void addResult(String nodeArr[]) 
  {
    addResult(nodeArr, 0);
  }

  /** Get the status information for given node */
  public Result getResult(String node) 
  { 
    return (Result) m_resultTable.get(node);
  }


  /** Return the node-by-node status information */
  public Hashtable getResultTable() 
  {
    // Returns the live table. Changes made through it skip the overall status recompute.
    return m_resultTable; 
  }

}
