/*
 * Checks the memory value that GlobalExecution.checkMemory reports for each node, either against a
 * configured minimum (GT or GTE) or, for compatibility, against the value found on a reference
 * node. The Hashtable constructor runs validate, then copies the qualifier, the fallback action
 * and, unless the qualifier is COMPARE, the first RefData element into m_reqMem. applyConstraint
 * and checkCompatibility both fill the caller's ResultSet through checkMemory, and report and the
 * two reportCompatibility overloads print from that set's Result table. checkCompatibility
 * overwrites m_reqMem with the reference node's value, which later reports then display.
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
 * This class represents the available total, real memory on the specified nodes 
 * Compatibility check functionality included
 */
public class TotalMemConstraint extends Constraint implements PeerCompatible
{
  /**
   * Loaded once from the message bundle and used as the label in every heading and verdict line of
   * this constraint.
   */
  private static String CONSTRAINT_NAME = 
    s_msgBundle.getMessage("1058", false);

  /**
   * Required memory, passed to checkMemory and formatted with unitizeByte; it is 0 for COMPARE
   * until checkCompatibility replaces it.
   */
  private long m_reqMem = 0;

  /**
   * Constructor
   * @param quali qualifier
   * @param fbaction fallback action (see Constraint for constants)
   * @param val required memory
   */
  public TotalMemConstraint(String quali, String fbaction, long val) 
    throws InvalidConstraintDataException
  {
    super("TOTALMEM", quali, fbaction);
    m_reqMem = val;
    // A constraint built this way is not valid, so applying it or checking compatibility throws
    // unless setValid(true) is called later.
    setValid(false);
  }

  /*
   * Overloaded constructor
   */
  public TotalMemConstraint(Hashtable ht) 
    throws InvalidConstraintDataException
  {
    super("TOTALMEM");
    // validate must run first; it rejects unsupported qualifiers and non-numeric RefData before
    // any field is assigned.
    validate(ht);
    m_qualifier = (String)ht.get("Qualifier");
    m_fbAction = (String)ht.get("FallbackAction");

    // Only GT and GTE read a required value; COMPARE gets its value later from the reference node.
    if (!m_qualifier.equals("COMPARE")) 
      {
        Vector rdVec = (Vector)ht.get("RefData");
        // This repeats the parse validate already performed on the first element, so it is not
        // expected to fail here.
        m_reqMem = Long.parseLong((String)rdVec.firstElement());
      }
    setValid(true);  
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer("TotalMemConstraint[");
    sb.append("Qualifier: "+m_qualifier);
    sb.append(", FallbackAction: "+m_fbAction);
    sb.append(", MemReqd: "+m_reqMem+"]");
    return sb.toString();
  }

  /*
   * Validates the incoming hashtable that contains the constraint data
   */
  public void validate(Hashtable ht) 
    throws InvalidConstraintDataException
  {
    super.validate(ht);
    // After the base checks, a table whose Type is not TOTALMEM is rejected.
    if (!((String)ht.get(
          "Type")).equals("TOTALMEM"))
      throw new InvalidConstraintDataException("Constraint type does not match");

    // Validate accordingly the quali
    String quali = (String)ht.get("Qualifier");
    int dsetlen = 0;
    // GT and GTE require a RefData entry whose first element parses as a long; other elements, if
    // any, are ignored.
    if (quali.equals("GT") || quali.equals("GTE"))
      {
        if (!ht.containsKey("RefData"))
          throw new InvalidConstraintDataException("Missing RefData");

        // For now GT and GTE quali use the first element in ref data object
        try
          {
            Vector rdVec = (Vector)ht.get(
                            "RefData");
            // The parsed value is thrown away; this call exists only to turn a bad number into
            // InvalidConstraintDataException.
            Long.parseLong((String)rdVec.firstElement());
          }
        catch (NumberFormatException nfe)
          {
            throw new InvalidConstraintDataException(nfe.getMessage());
          }

        // Four entries are expected here, against three for COMPARE, since COMPARE has no RefData.
        dsetlen = 4;
        if (ht.size() != dsetlen)
          {
            // A data set size mismatch is not treated as an error here
            String errtxt = "Invalid data set for "+this.getClass().getName()+
              ". EXPECTED: "+dsetlen+", FOUND: "+ht.size();
          }
      }
    else if (quali.equals("COMPARE"))
      {
        dsetlen = 3;
        if (ht.size() != dsetlen) 
          {
            // A data set size mismatch is not treated as an error here
            String errtxt = "Invalid data set for "+this.getClass().getName()+
              ". EXPECTED: "+dsetlen+", FOUND: "+ht.size();
          }
      }
    else
      throw new InvalidConstraintDataException("Qualifier '"+quali+
                                     "' is not supported for "+this.getClass().getName());
  }

  /*
   * ApplyConstraint: Applies this constraint on the specified nodelist
   * and returns pass or fail based on the result
   */
  public boolean applyConstraint(String[] nodeList, 
                                 ResultSet rset)
    throws InvalidConstraintDataException
  {
    // Any constraint not marked valid, such as one from the three-argument constructor, is
    // refused.
    if (!isValid()) 
      throw new InvalidConstraintDataException("Can not apply invalid constraint");

    GlobalExecution globalExec = new GlobalExecution();
    // checkMemory fills rset per node, and its boolean return is this constraint's pass or fail
    // result.
    return globalExec.checkMemory(nodeList, m_reqMem, rset);
  }

  /*
   * Check compatibility of the available property on all the nodes
   * using the reference node
   */
  public boolean checkCompatibility(String[] nodeList, String refNode,
                                    ResultSet resultSet) throws InvalidConstraintDataException
  {
    Trace.out("Checking compatibility");
    if (!isValid())
      throw new InvalidConstraintDataException(
            "Invalid constraint. Compatibility check can not proceed");

    GlobalExecution globalExec = new GlobalExecution();
    // Collects each node's value with a requirement of 0; the real comparison against the
    // reference node happens below, and cmdStatus records only this collection step.
    boolean cmdStatus = globalExec.checkMemory(nodeList, 0L, resultSet);
    // A null or blank reference node means only the collected values are kept, with no comparison.
    if (refNode==null || refNode.trim().length()==0) 
      return cmdStatus;

    Hashtable ht = resultSet.getResultTable();
    // If the reference node has no result, all nodes in nodeList get status 2, the set status is
    // recomputed and false is returned.
    if (!ht.containsKey(refNode)) 
      {
        Trace.out("==== ERROR: refnode data missing");
        resultSet.addResult(nodeList, 2);
        resultSet.setStatus();
        return false;
      }

    Result refResult = (Result)ht.get(refNode);
    // On an execution error at the reference node, all listed nodes are given status 2 and false
    // is returned.
    if (refResult.getStatus()==2) 
      {
        Trace.out("==== ERROR: execution error at refnode");
        resultSet.addResult(nodeList, 2);
        return false;
      }

    String refDataStr = (String)refResult.getResultInfoSet().firstElement();
    // From here on m_reqMem holds the reference node's value, which both report methods print.
    m_reqMem = Long.parseLong(refDataStr);
    Trace.out("==== Reference data: "+m_reqMem);

    Enumeration enumeration = ht.keys();
    while (enumeration.hasMoreElements()) 
      {
        String node = (String)enumeration.nextElement();
        Result result = (Result)ht.get(node);
        // The reference node is forced to status 1, since it defines the expected value.
        if (node.equals(refNode))
          {
            result.setStatus(1);
            continue;
          }

        // Nodes that failed to execute keep status 2 and are left out of the comparison.
        if (result.getStatus()==2) continue;

        String dataStr = (String)result.getResultInfoSet().firstElement();
        long data = Long.parseLong(dataStr);
        Trace.out("==== Refdata:"+refDataStr+"Nodedata: "+dataStr);

        // Only exact equality matches: a reference of 8388608 against a node value of 8388608
        // gives status 1, while any other value, higher or lower, gives status 3.
        boolean compStatus = (data==m_reqMem);
        if (compStatus) 
          {
            result.setStatus(1);
            Trace.out("==== Result status reset to op_successful");
            continue;
          }

          result.setStatus(3);
          Trace.out("==== Result status reset to vf_failed");
      }

    // The set status is recomputed from the updated per-node statuses; the method still returns
    // cmdStatus, not the comparison outcome.
    resultSet.setStatus();
    return cmdStatus;
  }

  /*
   * Report based on the result set of applying this constraint on 
   * a given node list
   */
  public void report(ResultSet memRsltSet)
  {
    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1000", false, 
                       new String[] {CONSTRAINT_NAME} ));
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE,
                               ReportUtil.REQUIRED, ReportUtil.COMMENT);

    Hashtable t = memRsltSet.getResultTable();
    Enumeration e = t.keys();
    while (e.hasMoreElements()) 
      {
        String node = (String)e.nextElement();
        // The required value is the same for every row and is built afresh on each pass.
        String reqd = Long.toString(m_reqMem);
        Result result = (Result)t.get(node);
        String avl, comment;

        // Status 1 prints the node's value as PASSED and status 3 as FAILED; any other status
        // prints UNKNOWN with FAILED.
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

    // An overall status other than 1 prints the failure line and then the nodes in error.
    if (memRsltSet.getStatus()==1) 
      ReportUtil.printResult(s_msgBundle.getMessage("1001", false, 
                            new String[] {CONSTRAINT_NAME}));
    else 
      {
        ReportUtil.printResult(s_msgBundle.getMessage("1003", false, 
                              new String[] {CONSTRAINT_NAME}));
        ReportUtil.printErrorNodes(memRsltSet);
      }
  }

  /*
   * Reports compatibility result  based on the result set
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
      // Statuses 1 and 3 both show the node's collected value; anything else is UNKNOWN.
      if (result.getStatus()==1)
        avl = (String)result.getResultInfoSet().firstElement();
      else if (result.getStatus()==3)
        avl = (String)result.getResultInfoSet().firstElement();
      else
        avl = ReportUtil.UNKNOWN;

      ReportUtil.surewriteRecord(node, ReportUtil.unitizeByte(avl));
    }
    // The closing comparison line needs at least two nodes in the table.
    if (t.size()>1)
      ReportUtil.sureprintln(s_msgBundle.getMessage("1007", false, 
                            new String[] {CONSTRAINT_NAME}));
  }

  /*
   * Reports compatibility result based on the result set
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
    // This is the reference node's value when checkCompatibility ran with that node; otherwise it
    // is the configured requirement.
    String reqd = Long.toString(m_reqMem);
    Enumeration e = t.keys();
    while (e.hasMoreElements()) {
      String node = (String)e.nextElement();
      // The reference node has no row because it is the baseline for the others.
      if (node.equals(refNode)) continue;
      Result result = (Result)t.get(node);
      String avl, comment;
      // Status 1 reads MATCHED and status 3 MISMATCHED; any other status shows UNKNOWN and
      // MISMATCHED.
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
                                       ReportUtil.unitizeByte(reqd), comment);
    }

    // Only the overall verdict is printed here; no list of nodes in error follows.
    if (resultSet.getStatus()==1)
      ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, 
                            new String[] {CONSTRAINT_NAME}));
    else
      ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, 
                            new String[] {CONSTRAINT_NAME}));
  }
}
