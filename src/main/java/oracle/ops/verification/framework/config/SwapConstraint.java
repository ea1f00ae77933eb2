/*
 * Checks the swap space on cluster nodes, either against a fixed minimum (GT or GTE qualifier) or,
 * for compatibility, against the value found on a reference node. The Hashtable constructor runs
 * validate, then copies the qualifier, the fallback action and, unless the qualifier is COMPARE,
 * the first RefData element into m_reqSwap. applyConstraint and checkCompatibility both have
 * GlobalExecution.checkSwapSpace fill the caller's ResultSet, and the report methods then read
 * that set's per-node Result table. checkCompatibility overwrites m_reqSwap with the reference
 * node's value, so a later report shows that value in its required or reference column.
 */
package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * This class is responsible for checking if the available swap on a 
 * node fulfils the criteria specified in the child node.
 * Compatiblity check functionality included
 */
public class SwapConstraint extends Constraint implements PeerCompatible 
{
  /**
   * Read from the message bundle once, when the class loads, and used as the label in every
   * heading and verdict line.
   */
  private static String CONSTRAINT_NAME = 
    s_msgBundle.getMessage("1057", false);

  /**
   * Required swap, shown through ReportUtil.unitizeByte in reports; it stays 0 for COMPARE until
   * checkCompatibility loads the reference node's value.
   */
  private long m_reqSwap = 0;

  /**
   * Constructor
   * @param quali qualifier
   * @param fbaction fallback action (see Constraint for constants)
   * @param val required swap
   */
  public SwapConstraint(String quali, String fbaction, long val)
  {
    super("SWAP", quali, fbaction);
    m_reqSwap = val;
    // The programmatic constructor leaves the constraint invalid, so applyConstraint and
    // checkCompatibility throw unless setValid(true) is called later.
    setValid(false);
  }

  /*
   * Overloaded constructor
   */
  public SwapConstraint(Hashtable ht) 
    throws InvalidConstraintDataException
  {
    super("SWAP");
    // validate runs before any field is read, so a bad table throws before m_qualifier is set and
    // guarantees the qualifier is GT, GTE or COMPARE.
    validate(ht);
    m_qualifier = (String)ht.get("Qualifier");
    m_fbAction = (String)ht.get("FallbackAction");

    // COMPARE takes its value from a reference node at check time, so RefData is not read for it.
    if (!m_qualifier.equals("COMPARE")) 
      {
        Vector rdVec = (Vector)ht.get("RefData");
        // validate has already parsed this same first element, so a NumberFormatException is not
        // expected here.
        m_reqSwap = Long.parseLong((String)rdVec.firstElement());
      }
    setValid(true);  
  }

  public String toString() 
  {
    StringBuffer sb = new StringBuffer("SwapConstraint[");
    sb.append("Qualifier: "+m_qualifier);
    sb.append(", FallbackAction: "+m_fbAction);
    sb.append(", Swap reqd: "+m_reqSwap+"]");
    return sb.toString();
  }  

  /*
   * Validates the incoming hashtable that contains the constraint data
   */
  public void validate(Hashtable ht) 
    throws InvalidConstraintDataException
  {
    super.validate(ht);
    // After the base checks, a table whose Type is not SWAP is rejected before the qualifier is
    // examined.
    if (!((String)ht.get(
          "Type")).equals("SWAP"))
      throw new InvalidConstraintDataException("Constraint type does not match");

    // Validate accordingly the quali
    String quali = (String)ht.get("Qualifier");
    int dsetlen = 0;
    // GT and GTE need RefData whose first element parses as a long, and exactly four entries, for
    // example Type, Qualifier, FallbackAction and RefData.
    if (quali.equals("GT") || quali.equals("GTE"))
      {
        if (!ht.containsKey("RefData"))
          throw new InvalidConstraintDataException("Missing RefData");

        // For now GT and GTE quali assume one element in ref data object
        try
          {
            Vector rdVec = (Vector)ht.get(
                               "RefData");
            // The value is parsed only to check its format and is then discarded; only
            // NumberFormatException is converted into InvalidConstraintDataException.
            Long.parseLong((String)rdVec.firstElement());
          }
        catch (NumberFormatException nfe)
          {
            throw new InvalidConstraintDataException(nfe.getMessage());
          }

        dsetlen = 4;
        if (ht.size() != dsetlen)
          {
            String errtxt = "Invalid data set for "+this.getClass().getName()+
              ". EXPECTED: "+dsetlen+", FOUND: "+ht.size();
            throw new InvalidConstraintDataException(errtxt);
          }
      }
    else if (quali.equals("COMPARE") )
      {
        // COMPARE carries no RefData, so its table is expected to hold one entry fewer, three in
        // all.
        dsetlen = 3;
        if (ht.size() != dsetlen) 
          {
            String errtxt = "Invalid data set for "+this.getClass().getName()+
              ". EXPECTED: "+dsetlen+", FOUND: "+ht.size();
            throw new InvalidConstraintDataException(errtxt);
          }
      }
    else
      throw new InvalidConstraintDataException("Qualifier '"+quali+
                                     "' is not supported for "+this.getClass().getName());
  }

  /*
   * Applies this constraint on the specified nodelist
   * and returns pass or fail based on the result
   */
  public boolean applyConstraint(String[] nodeList, 
                                 ResultSet rset) 
    throws InvalidConstraintDataException
  {
    // Guards against a constraint built by the three-argument constructor, which is never marked
    // valid.
    if (!isValid()) 
      throw new InvalidConstraintDataException("Can not apply invalid constraint");

    GlobalExecution globalExec = new GlobalExecution();
    // checkSwapSpace records one Result per node in rset, and its boolean return becomes this
    // constraint's verdict.
    return globalExec.checkSwapSpace(nodeList, m_reqSwap, rset);
  }

  /*
   * Checks the compatibility of the property on all the nodes
   */
  public boolean checkCompatibility(String[] nodeList, String refNode,
                                    ResultSet resultSet) throws InvalidConstraintDataException
  {
    Trace.out("Checking compatibility:"+this);
    if (!isValid())
      throw new InvalidConstraintDataException(
            "Invalid constraint. Compatibility check can not proceed");

    GlobalExecution globalExec = new GlobalExecution();
    // The requirement is 0 because the comparison value comes from the reference node below;
    // cmdStatus reflects only this collection run.
    boolean cmdStatus = globalExec.checkSwapSpace(nodeList, 0L, resultSet);

    // With no reference node, the statuses from checkSwapSpace are left as they are and no
    // comparison is made.
    if (refNode==null || refNode.trim().length()==0)
      return cmdStatus;
    
    Hashtable ht = resultSet.getResultTable();
    // If the reference node has no entry, every node in nodeList is recorded with status 2, the
    // overall status is recomputed and false is returned.
    if (!ht.containsKey(refNode)) 
      {
        Trace.out("==== ERROR: refnode data missing");
        resultSet.addResult(nodeList, 2);
        resultSet.setStatus();
        return false;
      }

    Result refResult = (Result)ht.get(refNode);
    // A reference node that failed to execute gives no baseline, so it is handled the same way as
    // a missing one.
    if (refResult.getStatus()==2) 
      {
        Trace.out("==== ERROR: execution error at refnode");
        resultSet.addResult(nodeList, 2);
        resultSet.setStatus();
        return false;
      }

    String refDataStr = (String)refResult.getResultInfoSet().firstElement();
    // Replaces m_reqSwap with the reference value; a non-numeric string would throw
    // NumberFormatException.
    m_reqSwap = Long.parseLong(refDataStr);
    Trace.out("==== Reference data: "+m_reqSwap);

    Enumeration enumeration = ht.keys();
    while (enumeration.hasMoreElements()) 
      {
        String node = (String)enumeration.nextElement();
        Result result = (Result)ht.get(node);
        // The reference node is always set to status 1, since it is the baseline.
        if (node.equals(refNode))
          {
            result.setStatus(1);
            continue;
          }

        // Nodes already at status 2 keep it and are not compared.
        if (result.getStatus()==2) continue;

        String dataStr = (String)result.getResultInfoSet().firstElement();
        long data = Long.parseLong(dataStr);
        Trace.out("==== Refdata:"+refDataStr+"Nodedata: "+dataStr);

        // The match must be exact: with a reference of 4194304, a node reporting 4194304 gets
        // status 1, while one reporting 4194300 or 8388608 gets status 3.
        boolean compStatus = (data==m_reqSwap);
        if (compStatus) 
          {
            result.setStatus(1);
            Trace.out("==== Result status reset to op_successful");
            continue;
          }

        result.setStatus(3);
        Trace.out("==== Result status reset to vf_failed");
      }

    // Recomputes the set status from the rewritten per-node statuses, but the returned value is
    // still cmdStatus from collection.
    resultSet.setStatus();
    return cmdStatus;
  }

  /*
   * Report based on the result set of applying this constraint on 
   * a given node list
   */
  public void report(ResultSet rsltSet)
  {
    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1000", false, 
                       new String[] {CONSTRAINT_NAME} ));
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE,
                               ReportUtil.REQUIRED, ReportUtil.COMMENT);

    Hashtable t = rsltSet.getResultTable();
    Enumeration e = t.keys();
    while (e.hasMoreElements()) 
      {
        String node = (String)e.nextElement();
        String reqd = Long.toString(m_reqSwap);
        Result result = (Result)t.get(node);
        String avl, comment;

        // Statuses 1 and 3 show the collected value as PASSED or FAILED; any other status shows
        // UNKNOWN and FAILED, because no value is read.
        if (result.getStatus()==1)
          {
            avl = (String)result.getResultInfoSet().firstElement();
            comment = ReportUtil.PASSED;
          }
        else if (result.getStatus()==3)
          {
            avl = (String)result.getResultInfoSet().firstElement();
            comment = ReportUtil.FAILED;
          }
        else
          {
            avl = ReportUtil.UNKNOWN;
            comment = ReportUtil.FAILED;
          }
        ReportUtil.writeRecord(node, 
                               ReportUtil.unitizeByte(avl), 
                               ReportUtil.unitizeByte(reqd), 
                               comment);
      }
    // When the overall status is not 1, the nodes in error are listed after the failure line.
    if (rsltSet.getStatus()==1) 
      ReportUtil.printResult(s_msgBundle.getMessage("1001", false, 
                            new String[] {CONSTRAINT_NAME}));
    else 
      {
        ReportUtil.printResult(s_msgBundle.getMessage("1003", false, 
                              new String[] {CONSTRAINT_NAME}));
        ReportUtil.printErrorNodes(rsltSet);
      }
  }

  /*
   * Reports the compatibility result based on the result set
   * of applying this constraint on a given node list
   */
  public void reportCompatibility(ResultSet resultSet)
  {
    ReportUtil.sureblankln();
    ReportUtil.sureprintln(s_msgBundle.getMessage("1005", false, 
                          new String[] { CONSTRAINT_NAME }));
    ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, CONSTRAINT_NAME);
    Hashtable t = resultSet.getResultTable();
    Enumeration e = t.keys();
    while (e.hasMoreElements()) {
      String node = (String)e.nextElement();
      Result result = (Result)t.get(node);
      String avl;
      // Statuses 1 and 3 both show the collected value, since this view only lists values without
      // a verdict.
      if (result.getStatus()==1)
        avl = (String)result.getResultInfoSet().firstElement();
      else if (result.getStatus()==3)
        avl = (String)result.getResultInfoSet().firstElement();
      else
        avl = ReportUtil.UNKNOWN;

      ReportUtil.surewriteRecord(node, ReportUtil.unitizeByte(avl));
    }
    // The closing comparison line is printed only when the table holds more than one node.
    if (t.size()>1)
      ReportUtil.sureprintln(s_msgBundle.getMessage("1007", false, 
                            new String[] {CONSTRAINT_NAME}));
  }
  
  /*
   * Reports the compatibility result based on the result set
   * of applying this constraint on a given node list
   */
  public void reportCompatibility(String refNode, ResultSet resultSet)
  {
    ReportUtil.sureblankln();
    ReportUtil.sureprintln(s_msgBundle.getMessage("1009", false, 
                          new String[] {CONSTRAINT_NAME, refNode}));
    ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
                                   ReportUtil.AVAILABLE, 
                                   ReportUtil.REF_STATUS,
                                   ReportUtil.COMMENT);

    Hashtable t = resultSet.getResultTable();
    // If checkCompatibility ran with a reference node, this is that node's value; otherwise it is
    // the configured requirement.
    String reqd = Long.toString(m_reqSwap);
    Enumeration e = t.keys();
    while (e.hasMoreElements()) {
      String node = (String)e.nextElement();
      // The reference node is left out of its own comparison table.
      if (node.equals(refNode)) continue;
      Result result = (Result)t.get(node);
      String avl, comment;
      // Status 1 reads MATCHED and status 3 MISMATCHED; any other status prints UNKNOWN and counts
      // as MISMATCHED.
      if (result.getStatus()==1) 
        {
          avl = (String)result.getResultInfoSet().firstElement();
          comment = ReportUtil.MATCHED;
        }
      else if (result.getStatus()==3)
        {
          avl = (String)result.getResultInfoSet().firstElement();
          comment = ReportUtil.MISMATCHED;
        }
      else
        {
          avl = ReportUtil.UNKNOWN;
          comment = ReportUtil.MISMATCHED;
        }
      ReportUtil.surewriteRecord(node, ReportUtil.unitizeByte(avl), 
                                       ReportUtil.unitizeByte(reqd),
                                 comment);
    }

    // Unlike report, this prints only the verdict and does not list the nodes in error.
    if (resultSet.getStatus()==1)
      ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, 
                            new String[] {CONSTRAINT_NAME}));
    else
      ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, 
                            new String[] {CONSTRAINT_NAME}));
  }
}
