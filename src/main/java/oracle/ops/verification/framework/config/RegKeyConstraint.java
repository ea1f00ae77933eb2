package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/** 
 * Class for representing a Registry key based contsraint
 */
public class RegKeyConstraint extends Constraint implements PeerCompatible {
    /** Name of the constraint.*/
    private static String CONSTRAINT_NAME =
        s_msgBundle.getMessage("1061", false);
    /** Registry key to be checked. */
    private String m_regKey;
    /** Required value of the key. */
    private String m_reqVal;

    /** 
     * Constructor.
     * @param quali qualifier
     * @param fbaction fallback action
     * @param regkey registry key location
     * @param val required value of the key
     */
    public RegKeyConstraint(String quali, String fbaction,
        String regkey, String val) {
        // Built here from individual values rather than a checked data table, so the constraint
        // starts invalid and applyConstraint and checkCompatibility will throw until
        // setValid(true) is called.
        super("REGENTRY", quali, fbaction);
        m_regKey = regkey;
        m_reqVal = val;
        setValid(false);
    }

    /**
     * Constructor.
     * @param ht hashtable holding constraint data
     * @throws InvalidConstraintDataException on input validation failure
     */
    public RegKeyConstraint(Hashtable ht) 
        throws InvalidConstraintDataException {
        super("REGENTRY");
        // Validation runs before any field is read, so every cast and lookup below works on a
        // table whose keys and size are already checked.
        validate(ht);
        m_qualifier = (String)ht.get("Qualifier");
        m_fbAction = (String)ht.get("FallbackAction");
        m_regKey = (String)ht.get("KeyData");
        // RefData is read only for EQUAL; for EXIST and COMPARE m_reqVal stays null until
        // checkCompatibility fills it from the reference node.
        if (m_qualifier.equals("EQUAL")) {
            Vector rdVec = (Vector)ht.get("RefData");
            m_reqVal = (String)rdVec.firstElement();
        }
        setValid(true);
    }

    /**
     * returm stringwise representation.
     * @return string representing the whole object.
     */
    public String toString() {
        StringBuffer sb =
            new StringBuffer(getClass().getName());
        sb.append("[Qualifier: " + m_qualifier);
        sb.append(", FallbackAction: " + m_fbAction);
        sb.append(", RegKey: " + m_regKey);
        sb.append(", Required Value: " + m_reqVal + "]");
        return sb.toString();
    }

    /**
     * Method to validate input hashatble.
     * @param ht Hastable of input data
     * @throws InvalidConstraintDataException on input validation failure.
     */
    public void validate(Hashtable ht)
        throws InvalidConstraintDataException {
        super.validate(ht);

        // A missing "Type" entry gives a NullPointerException here, not an
        // InvalidConstraintDataException.
        if (!(((String)ht.get("Type"))
            .equals("REGENTRY")))
            throw new InvalidConstraintDataException(
                "Constraint type does not match. Type specified: "
                + (String)ht.get("Type"));

        int dsetlen = 0;
        String quali = (String)ht.get("Qualifier");

        if (!ht.containsKey("KeyData"))
            throw new InvalidConstraintDataException("Missing KeyData");

        // A null Qualifier throws NullPointerException at this comparison.
        if (quali.equals("EQUAL")) {
            if (!ht.containsKey("RefData"))
                throw new InvalidConstraintDataException("Missing RefData");
            // EQUAL needs five entries: the four that EXIST and COMPARE take, plus RefData. Any
            // extra or missing key fails the size test, even if KeyData and RefData are present.
            dsetlen = 5;
            if (ht.size() != dsetlen) {
                String errtxt = "Invalid data set for "
                    + getClass().getName()
                    + ". EXPECTED: " + dsetlen + " items" + ", FOUND: "
                    + ht.size() + " items.";
                throw new InvalidConstraintDataException(errtxt);
            }
        } else if (quali.equals("EXIST") || quali.equals("COMPARE")) {
            dsetlen = 4;
            if (ht.size() != dsetlen) {
                String errtxt = "Invalid data set for "
                    + getClass().getName() + ". EXPECTED: "
                        +  dsetlen + " items" + ", FOUND: "
                        + ht.size() + " items.";
                throw new InvalidConstraintDataException(errtxt);
            }
        } else
            throw new InvalidConstraintDataException(
                "Qualifier '" + quali
                + "' is not supported for " + getClass().getName());
    }

    /**
     * Method to apply stored constraint.
     * @param nodeList string array of nodes to execute on
     * @param rset ResultSet object which will hold the results
     * @return true if the constraint is satisfied on all nodes
     */
    public boolean applyConstraint(String[] nodeList,
            ResultSet rset) 
        throws InvalidConstraintDataException {
        if (!isValid()) {
            throw new InvalidConstraintDataException(
                "Can not apply invalid constraint");
        }
        GlobalExecution globalExec = new GlobalExecution();
        // The query fills rset with one Result per node, and the loop below reads those entries
        // back. Both calls must use the same ResultSet.
        globalExec.getRegKeyData(nodeList, m_regKey, rset);
        boolean grandStatus = true;
        Hashtable ht = rset.getResultTable();
        Enumeration enumeration = ht.keys();
        while (enumeration.hasMoreElements()) {
            String node = (String) enumeration.nextElement();
            Result result = (Result) ht.get(node);
            // Status 2 marks an execution error on that node. Its status is kept as is, and the
            // whole check still counts as failed.
            if (result.getStatus() == 2) {
                grandStatus = false;
                continue;
            }
            // Each node will have only one entry. So corresponding Vector
            // will have only one item (ie. consisting in itself).
            String data = result.getResultInfoSet().isEmpty() ? null
                : (String) (result.getResultInfoSet().firstElement());
            Trace.out("==== Node: " + node + ", registry data: " + data);
            boolean matched = false;
            if (m_qualifier.equals("EXIST")) {
                // EXIST passes on any non-blank value; a value of only spaces counts as absent.
                if (data != null && data.trim().length() > 0)
                    matched = true;
                else
                    matched = false;
            } else if (m_qualifier.equals("EQUAL")) {
                // m_reqVal is the receiver, so a null registry value on the node fails the match
                // instead of throwing.
                if (m_reqVal.equals(data))
                    matched = true;
                else
                    matched = false;
            } else {
                // Reached for COMPARE. The exception can leave earlier nodes already reset to 1 or
                // 3 while rset's own status is untouched.
                throw new InvalidConstraintDataException(
                    "Unexpected qualifier while applying constraint.");
            }
            if(matched) {
                result.setStatus(1);
                Trace.out("==== Result status reset to op_successful");
            } else {
                result.setStatus(3);
                Trace.out("==== Result status reset to vf_failed");
                grandStatus = false;
            }
        }
        // The set's status is 1 only if no node had an error and every node matched; otherwise it
        // is 2.
        if (grandStatus) {
            rset.setStatus(1);
        } else {
            rset.setStatus(2);
        }
        return grandStatus;
    }

    /**
     * Test whether a set of nodes satisfies this constraint, relative
     * to this object's properties.
     * @param nodeList list of nodes to run the command on
     * @param refNode reference node for checking compatibility
     * @param resultSet ResultSet for holding results
     * @return false if compatibility check can not be performed normally.
     * @throws InvalidConstraintDataException if useless data is
     *     found to peform the operation.
     */
    public boolean checkCompatibility(String[] nodeList,
            String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException {
        Trace.out("Checking compatibility");
        if (!isValid()) {
            throw new InvalidConstraintDataException(
                "Invalid constraint. Compatibility check can not proceed");
        }
        GlobalExecution globalExec = new GlobalExecution();
        boolean cmdStatus =
            globalExec.getRegKeyData(nodeList, m_regKey,
                resultSet);
        // With no reference node, only the raw query results are kept, and per-node statuses are
        // not rewritten.
        if (refNode == null || refNode.trim().length() == 0) {
            // Execution data is kept in resultSet and
            // if refnode is not present then simply return
            return cmdStatus;
        }
        Hashtable ht = resultSet.getResultTable();
        // If refnode is not present in nodelist then
        // checkCompatibility can not proceed
        if (! (ht.containsKey(refNode))) {
            Trace.out("==== ERROR: refnode data missing");
            // Unlike SpaceConstraint, this path leaves node statuses and the set status unchanged.
            return false;
        }
        Result refResult = (Result) ht.get(refNode);
        // If execution resulted in error on refnode
        // then checkCompatibility can not proceed
        if (refResult.getStatus() == 2) {
            Trace.out("==== ERROR: execution error at refnode");
            resultSet.addResult(nodeList, 2);
            return false; 
        }
        // The reference node's value overwrites m_reqVal, replacing any RefData value for the rest
        // of this object's life. If the reference result is empty, the earlier m_reqVal remains.
        try {
        // This Vector containes only one item at position 0
        m_reqVal =
            (String) (refResult.getResultInfoSet().firstElement());
        } catch (NoSuchElementException nse) {
            Trace.out(nse.getMessage());
        }
        Trace.out("==== Reference data: " + m_reqVal);
        // From now onwards checkCompatibility can proceed.
        Enumeration enumeration = ht.keys();
        while (enumeration.hasMoreElements()) {
            String node = (String) enumeration.nextElement();
            // Do not compare reference node with itself. Else
            // it will pass with OP_SUCCESSFUL status despite
            // having registry path empty.
            if (node.equals(refNode))
                continue;
            // Nodes in error keep status 2. Every other node, including one still unset, is reset
            // to 1 or 3 below.
            Result result = (Result) ht.get(node);
            // Check for VF_FAILED and OP_SUCCESSFUL is not required.
            // Constraint should be checked for all kind of results. The
            // node having OP_UNSET status must be considered as vfFailed.
            if (result.getStatus() == 2)
                continue;
            // Each node will have only one entry. So corresponding Vector
            // will have only one item (ie. consisting in itself).
            String data = result.getResultInfoSet().isEmpty() ? null
                : (String) (result.getResultInfoSet().firstElement());
            Trace.out(
                "==== Refdata:" + m_reqVal + "Nodedata: " + data);
            // An empty or null node value never matches, even when the reference value is also
            // null.
            boolean compStatus = data != null && data.equals(m_reqVal);
            if(compStatus) {
                result.setStatus(1);
                Trace.out("==== Result status reset to op_successful");
            } else {
                result.setStatus(3);
                Trace.out("==== Result status reset to vf_failed");
            }
        }
        // Recomputed after the per-node updates, so a mismatch also fails the set status. The
        // return value is only the query status.
        resultSet.setStatus();
        return cmdStatus;
    }

    /** 
     * Method to prepare simple verbose report. 
     * 
     * @param resultSet results of the execution
     */
    public void report(ResultSet resultSet) {
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1012", false, 
                    new String[] { CONSTRAINT_NAME, m_regKey }));

        ReportUtil.writeColHeaders(
                ReportUtil.NODENAME, ReportUtil.CONFIGURED,
                ReportUtil.REQUIRED, ReportUtil.COMMENT);

        // hashatble will contain one-to-many mapping between
        // straing and Vector. So typecasting needs to done
        // twice to get value.
        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            String comment;
            String avlData;
            try {
            // This Vector containes only one item at position 0
            avlData = (String)(result.getResultInfoSet().firstElement());
            } catch (NoSuchElementException nse) {
                Trace.out(nse.getMessage());
                // UNKNOWN never equals a real value by accident here, because an empty result
                // still falls through to the status test below.
                avlData = ReportUtil.UNKNOWN;
            }
            if(result.getStatus() == 1) {
                // A status-1 result can still fail when its value differs from m_reqVal, except
                // for EXIST, which has no required value.
                if(m_qualifier.equals("EXIST") || avlData.equals(m_reqVal)) {
                    comment = ReportUtil.PASSED;
                } else {
                    comment = ReportUtil.FAILED;
                }
            } else {
                comment = ReportUtil.FAILED;
            }
            ReportUtil.writeRecord(node, avlData, m_reqVal, comment);
        }
        if (resultSet.getStatus() == 1)
            ReportUtil.printResult(
                    s_msgBundle.getMessage("1002", false, 
                    new String[] { CONSTRAINT_NAME, m_regKey }));
        else {
            ReportUtil.printResult(s_msgBundle.
                    getMessage("1004", false, 
                    new String[] {CONSTRAINT_NAME, m_regKey}));
            ReportUtil.printErrorNodes(resultSet);
        }
    }


    /**
     * Method to report compatibility across all reults, irrespective of
     * reference result.
     * @param resultSet results to report
     */
    public void reportCompatibility(ResultSet resultSet) {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1006", false, 
            new String[] { CONSTRAINT_NAME, m_regKey }));
        ReportUtil.surewriteEqualColHeaders(ReportUtil.NODENAME,
            ReportUtil.CONFIGURED);
        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            String avlData;
            try {
            // This Vector containes only one item at position 0
            avlData = (String) (result.getResultInfoSet().firstElement());
            } catch (NoSuchElementException nse) {
                Trace.out(nse.getMessage());
                avlData = ReportUtil.UNKNOWN;
            }
            ReportUtil.surewriteEqualRecord(node, avlData);
        }
        // The summary line is printed only when there are at least two nodes to compare.
        if (t.size() > 1)
            ReportUtil.sureprintln(
                    s_msgBundle.getMessage("1008", false,
                    new String[] { CONSTRAINT_NAME, m_regKey }));
    }

    /** 
     * Method to prepare simple verbose report for peer node compatibility. 
     * @param refNode reference node for checking compatibility
     * @param resultSet results of the execution
     */
    public void reportCompatibility(String refNode, ResultSet resultSet) {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1010", false, 
                    new String[] { CONSTRAINT_NAME, m_regKey, refNode}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
            ReportUtil.CONFIGURED, ReportUtil.REF_STATUS, ReportUtil.COMMENT);

        // hashatble will contain one-to-many mapping between
        // straing and Vector. So typecasting needs to done
        // twice to get value.
        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            if (node.equals(refNode))
                continue;
            Result result = (Result) t.get(node);
            String comment;
            String avlData;
            if(result.getStatus() == 1) {
                // A status-1 result always holds a value. An empty status-3 result is shown as
                // UNKNOWN.
                avlData = 
                    (String)(result.getResultInfoSet().firstElement());
                comment = ReportUtil.MATCHED;
            } else if(result.getStatus() == 3) {
                avlData = result.getResultInfoSet().isEmpty() ? ReportUtil.UNKNOWN
                    : (String)(result.getResultInfoSet().firstElement());
                comment = ReportUtil.MISMATCHED;
            } else {
                // Any other status, such as an execution error, is shown as UNKNOWN and counted as
                // a mismatch.
                avlData = ReportUtil.UNKNOWN;            
                comment = ReportUtil.MISMATCHED;
            }
            ReportUtil.writeRecord(node, avlData, m_reqVal, comment);
        }
        if (resultSet.getStatus() == 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false,
                        new String[] { CONSTRAINT_NAME }));
        else
            ReportUtil.sureprintln(
                    s_msgBundle.getMessage("1003", false,
                    new String[]  { CONSTRAINT_NAME }));
    }
}
