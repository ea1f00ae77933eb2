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
 * Class for representing a free space based constraint.
 */
public class SpaceConstraint extends Constraint implements PeerCompatible {
    /** Name of the constraint.*/
    private static String CONSTRAINT_NAME =
        s_msgBundle.getMessage("1056", false);
    /** Location to test. */
    private String m_location;
    /** Required space at the location.*/
    private long m_reqSpace = 0;

    /** 
     * Constructor.
     * @param quali qualifier
     * @param fbaction fallback action
     * @param loc location of the directory
     * @param val required space at the location
     */
    public SpaceConstraint(String quali, String fbaction,
        String loc, long val) {
        // Built from individual values, so the constraint starts invalid until setValid(true) is
        // called.
        super("SPACE", quali, fbaction);
        m_location = loc;
        m_reqSpace = val;
        setValid(false);
    }

    /**
     * Constructor.
     * @param ht hashtable holding constraint data
     * @throws InvalidConstraintDataException on input validation failure
     */
    public SpaceConstraint(Hashtable ht) 
        throws InvalidConstraintDataException {
        super("SPACE");
        validate(ht);
        m_qualifier = (String)ht.get("Qualifier");
        m_fbAction = (String)ht.get("FallbackAction");
        m_location = (String)ht.get("KeyData");
        // RefData must parse as a decimal long for GTE. A NumberFormatException here escapes the
        // constructor and is not wrapped.
        if (! m_qualifier.equals("COMPARE")) {
            Vector rdVec = (Vector)ht.get("RefData");
            m_reqSpace = Long.parseLong((String)rdVec.firstElement());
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
        sb.append(", Space reqd: " + m_reqSpace + "]");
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

        if (!(((String)ht.get("Type"))
            .equals("SPACE")))
            throw new InvalidConstraintDataException(
                "Constraint type does not match");

        String quali = (String)ht.get("Qualifier");

        int dsetlen = 0;
        if (!ht.containsKey("KeyData"))
            throw new InvalidConstraintDataException("Missing KeyData");

        // GTE needs five entries: KeyData, RefData, FallbackAction and the two that the base class
        // validates. COMPARE needs the same set without RefData.
        if (quali.equals("GTE")) {
            if (!ht.containsKey("RefData"))
                throw new InvalidConstraintDataException("Missing RefData");
            // <none> KeyData <none> RefData FallbackAction
            dsetlen = 5;
            if (ht.size() != dsetlen) {
                String errtxt = "Invalid data set for "
                    + getClass().getName() + ". EXPECTED: " + dsetlen
                    + ", FOUND: " + ht.size();
                throw new InvalidConstraintDataException(errtxt);
            }
        } else if (quali.equals("COMPARE")) {
            // <none> KeyData FallbackAction
            dsetlen = 4;
            if (ht.size() != dsetlen) {
                String errtxt = "Invalid data set for "
                    + getClass().getName() + ". EXPECTED: " + dsetlen
                    + ", FOUND: " + ht.size();
                throw new InvalidConstraintDataException(errtxt);
            }
        } else
            throw new InvalidConstraintDataException("Qualifier '"
                + quali + "' is not supported for " + getClass().getName());
    }

    /**
     * Method to apply stored constraint.
     * @param nodeList string array of nodes to execute on
     * @param rset ResultSet object which will hold the results
     * @return execution status
     */
    public boolean applyConstraint(String[] nodeList,
            ResultSet rset)
        throws InvalidConstraintDataException {
        if (!isValid()) {
            throw new InvalidConstraintDataException(
                "Can not apply invalid constraint");
        }
        GlobalExecution globalExec = new GlobalExecution();
        // Nodes with less free space than m_reqSpace are marked vf_failed here, as in report.
        boolean status = globalExec.getFreeSpace(nodeList, m_location, rset);
        Hashtable ht = rset.getResultTable();
        Enumeration en = ht.keys();
        while (en.hasMoreElements()) {
            Result result = (Result) ht.get(en.nextElement());
            long avl = result.getResultInfoSet().isEmpty() ? 0
                : ((Long) result.getResultInfoSet().firstElement()).longValue();
            if (result.getStatus() == 1 && avl < m_reqSpace)
                result.setStatus(3);
        }
        rset.setStatus();
        return status;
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
            globalExec.getFreeSpace(nodeList, m_location, 
                resultSet);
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
            // When the reference node is missing or failed, every node is marked as an error
            // (status 2). The set status is then recomputed from those node results.
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return false; 
        }
        Result refResult = (Result) ht.get(refNode);
        // If execution resulted in error on refnode
        // then checkCompatibility can not proceed
        if (refResult.getStatus() == 2) {
            Trace.out("==== ERROR: execution error at refnode");
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return false; 
        }
        try {
            // This Vector containes only one item at position 0
            Long lAvl = (Long) (refResult.getResultInfoSet().firstElement());
            // The reference node's free space replaces m_reqSpace, so later reports show the
            // reference amount as "required." If the reference result is empty, the GTE value or 0
            // remains.
            m_reqSpace = lAvl.longValue();
        } catch (NoSuchElementException nse) {
            Trace.out(nse.getMessage());
        }
        Trace.out("==== Reference data: " + m_reqSpace);
        // From now onwards checkCompatibility can proceed.
        Enumeration enumeration = ht.keys();
        while (enumeration.hasMoreElements()) {
            String node = (String) enumeration.nextElement();
            Result result = (Result) ht.get(node);
            // Referencenode always will be peer of itself.
            if (node.equals(refNode)) {
                // The reference node is forced to success because it would trivially match itself.
                result.setStatus(1);
                continue;
            }
            // Check for VF_FAILED and OP_SUCCESSFUL is not required.
            // Constraint should be checked for all kind of results. The
            // node having OP_UNSET status must be considered as vfFailed.
            if (result.getStatus() == 2)
                continue;
            // Each node will have only one entry. So corresponding Vector
            // will have only one item (ie. consisting in itself).
            Long data = result.getResultInfoSet().isEmpty() ? null
                : (Long) (result.getResultInfoSet().firstElement());
            Trace.out("==== Refdata:" + m_reqSpace + "Nodedata: " + data);
            // An exact byte match is needed. For example, 10737418240 and 10737418239 free bytes
            // count as a mismatch.
            boolean compStatus = (data != null && data.longValue() == m_reqSpace);
            if(compStatus) {
                result.setStatus(1);
                Trace.out("==== Result status reset to op_successful");
            } else {
                result.setStatus(3);
                Trace.out("==== Result status reset to vf_failed");
            }
        }
        // Recomputed after the per-node updates, so reportCompatibility sees the set status that
        // matches these results.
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
        ReportUtil.println(s_msgBundle.getMessage("1011", false, 
                    new String[] {CONSTRAINT_NAME, m_location}));

        ReportUtil.writeColHeaders(
                ReportUtil.NODENAME, ReportUtil.AVAILABLE,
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
            String tavl;
            // avlSpace stays 0 when there is no data. With the default m_reqSpace of 0, a status-1
            // node with no data would still pass the 0 >= 0 test.
            long avlSpace = 0;
            try {
                // This Vector containes only one item at position 0
                Long lAvl = (
                        Long)(result.getResultInfoSet().firstElement());
                avlSpace = lAvl.longValue();
                tavl = ReportUtil.unitizeByte(Long.toString(avlSpace));
            } catch (NoSuchElementException nse) {
                Trace.out(nse.getMessage());
                tavl = ReportUtil.UNKNOWN;
            } catch (NumberFormatException nfe) {
                Trace.out(nfe.getMessage());
                tavl = ReportUtil.UNKNOWN;
            }
            if(result.getStatus() == 1) {
                // This is where GTE is enforced: free space of at least m_reqSpace, with both
                // values taken as bytes for unitizeByte.
                if(avlSpace >= m_reqSpace) {
                    comment = ReportUtil.PASSED;
                } else {
                    comment = ReportUtil.FAILED;
                }
            } else {
                comment = ReportUtil.FAILED;
            }
            String reqd = Long.toString(m_reqSpace);
            ReportUtil.writeRecord(node, tavl, 
                ReportUtil.unitizeByte(reqd), comment);
        }
        if (resultSet.getStatus() == 1)
            ReportUtil.printResult(s_msgBundle.getMessage("1001", false,
                        new String[] {CONSTRAINT_NAME}));
        else {
            ReportUtil.printResult(s_msgBundle.getMessage("1003", false,
                        new String[] { CONSTRAINT_NAME }));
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
        ReportUtil.sureprintln(s_msgBundle.getMessage("1005", false, 
            new String[] { CONSTRAINT_NAME }));
        // reporting for space complaince need not to be a very nice format
        // To get the data into one row, pass strings in other than odd
        // (ie. 1st, 3rd, 5th, etc) positions.
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
                        CONSTRAINT_NAME);

        // hashatble will contain one-to-many mapping between
        // straing and Vector. So typecasting needs to done
        // twice to get value.
        Hashtable t = resultSet.getResultTable();
        // Declared outside the loop, so a node with no data keeps the previous node's value in
        // avlSpace. Only tavl, reset to UNKNOWN, is printed.
        long avlSpace = 0;
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            String tavl;
            try {
                // This Vector containes only one item at position 0
                Long lAvl = (
                        Long)(result.getResultInfoSet().firstElement());
                avlSpace = lAvl.longValue();
                tavl = ReportUtil.unitizeByte(Long.toString(avlSpace));
            } catch (NoSuchElementException nse) {
                Trace.out(nse.getMessage());
                tavl = ReportUtil.UNKNOWN;
            } catch (NumberFormatException nfe) {
                Trace.out(nfe.getMessage());
                tavl = ReportUtil.UNKNOWN;
            }
            ReportUtil.surewriteRecord(node, tavl);
        }
        if (t.size() > 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1007", 
                        false, new String[] { CONSTRAINT_NAME }));
    }

    /** 
     * Method to prepare simple verbose report for peer node compatibility. 
     * @param refNode reference node for checking compatibility
     * @param resultSet results of the execution
     */
    public void reportCompatibility(String refNode, ResultSet resultSet) {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1009", false, 
                    new String[] { CONSTRAINT_NAME, refNode}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
                ReportUtil.AVAILABLE, ReportUtil.REF_STATUS,
                ReportUtil.COMMENT);

        // hashatble will contain one-to-many mapping between
        // straing and Vector. So typecasting needs to done
        // twice to get value.
        Hashtable t = resultSet.getResultTable();
        String reqd = Long.toString(m_reqSpace);
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            if (node.equals(refNode))
                continue;
            Result result = (Result) t.get(node);
            String avl;
            String comment;
            if(result.getStatus() == 1) {
                // This assumes status 1 results always carry a Long. An empty vector
                // throws NoSuchElementException here.
                avl = ((Long)(result.getResultInfoSet().firstElement()))
                    .toString();
                comment = ReportUtil.MATCHED;
            } else if(result.getStatus() == 3) {
                avl = result.getResultInfoSet().isEmpty() ? ReportUtil.UNKNOWN
                    : ((Long)(result.getResultInfoSet().firstElement()))
                    .toString();
                comment = ReportUtil.MISMATCHED;
            } else {
                avl = ReportUtil.UNKNOWN;            
                comment = ReportUtil.MISMATCHED;
            }
            // unitizeByte receives UNKNOWN for error nodes as well as numeric strings.
            ReportUtil.surewriteRecord(node,
                    ReportUtil.unitizeByte(avl),
                    ReportUtil.unitizeByte(reqd), comment);
        }
        if (resultSet.getStatus() == 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false,
                        new String[] { CONSTRAINT_NAME }));
        else
            ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false,
                        new String[] { CONSTRAINT_NAME }));
    }
}
