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
 * <p>
 * This class represents Architecture Constraint It implements abstract methods
 * define in the super class.
 * </p>
 * <p>
 * This class defines all required processing for Architecture constraints. This
 * includes verification and reporting. Two call flows are defined.
 * </p>
 * 
 * <p>
 * Flow 1: For CVU Oraclize ()
 * {@link oracle.ops.verification.framework.config.Constraint#verify()} -->
 * {@link oracle.ops.verification.framework.config.Constraint#validate(Hashtable)}-->
 * {@link oracle.ops.verification.framework.config.Constraint#applyConstraint(String[],ResultSet)}-->
 * {@link oracle.ops.verification.framework.config.ArchitectureConstraint#report(ResultSet)}
 * </p>
 * 
 * <p>
 * Flow 2: CVU Compatibility() -->
 * {@link oracle.ops.verification.framework.config.Constraint#verify()} -->
 * {@link oracle.ops.verification.framework.config.Constraint#validate(Hashtable)}-->
 * {@link oracle.ops.verification.framework.config.Constraint#applyConstraint(String[],ResultSet)}-->
 * {@link oracle.ops.verification.framework.config.ArchitectureConstraint#reportCompatibility(ResultSet)}
 * <br>
 * {@link oracle.ops.verification.framework.config.Constraint#verify()} -->
 * {@link oracle.ops.verification.framework.config.Constraint#validate(Hashtable)}-->
 * {@link oracle.ops.verification.framework.config.Constraint#checkCompatibility}
 * -->
 * {@link oracle.ops.verification.framework.config.ArchitectureConstraint#reportCompatibility(java.lang.String,ResultSet)}
 * </p>
 */

public class ArchitectureConstraint extends Constraint implements
        PeerCompatible {
    // Name of the constraint
    private static String CONSTRAINT_NAME = s_msgBundle
            .getMessage("1050", false);

    // architecture required
    private String m_reqArch;

    /**
     * Constructs the constraint.
     */
    public ArchitectureConstraint(String quali, String fbaction, String val) {
        super("ARCHITECTURE", quali, fbaction);
        m_reqArch = val;
        setValid(false);
    }

    /**
     * Constructs the constraint object and sets constraint information.
     */
    public ArchitectureConstraint(Hashtable ht)
            throws InvalidConstraintDataException {
        super("ARCHITECTURE");

        // basic info such as fallback action, note and qualifier are
        // validated in following line.
        validate(ht);
        m_qualifier = (String) ht.get("Qualifier");
        m_fbAction = (String) ht.get("FallbackAction");

        // COMPARE entries carry no RefData, so the required architecture stays null until
        // checkCompatibility reads it from the reference node.
        if (!m_qualifier.equals("COMPARE")) {// compare qualifier doesn't provide RefData.
            /* extract reference data */
            Vector rdVec = (Vector) ht.get("RefData");

            // now set values
            m_reqArch = (String) rdVec.firstElement();
        }
        // Only the table constructor marks the constraint valid; the three-argument constructor
        // leaves it invalid, so applyConstraint would reject it.
        setValid(true);
    }

    /**
     * Returns this object as <code>String</code>.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(getClass().getName());

        // Add Qualifier
        sb.append("[" + "Qualifier: " + m_qualifier);

        // Add fallback action
        sb.append(", FallbackAction: " + m_fbAction);

        // Add architecture
        sb.append(", Architecture reqd: " + m_reqArch + "]");
        // terminate it
        return sb.toString();
    }

    /**
     * Validates the input information against typical constraints I/O.
     * Constructor calls this method for any validation.
     */
    public void validate(Hashtable ht) throws InvalidConstraintDataException {
        super.validate(ht);
        // A missing Type key throws NullPointerException here rather than
        // InvalidConstraintDataException.
        if (!((String) ht.get("Type")).equals("ARCHITECTURE")) {
            throw new InvalidConstraintDataException(
                    "Constraint type does not match");
        }

        String quali = (String) ht.get("Qualifier");
        int dsetlen = 0;

        if (quali.equals("EQUAL")) {
            if (!ht.containsKey("RefData")) {
                throw new InvalidConstraintDataException("Missing RefData");
            }
            // length = 4
            dsetlen = 4;
            // EQUAL expects exactly four entries, RefData and three others, so any extra key is
            // rejected even if valid.
            if (ht.size() != dsetlen) {
                String errtxt = "Invalid data set for " + getClass().getName()
                        + ". " + "EXPECTED: " + (dsetlen) + ", " + "FOUND: "
                        + ht.size();
                throw new InvalidConstraintDataException(errtxt);
            }
        } else if (quali.equals("COMPARE")){// refnode needed for compare
            // length = 3
            dsetlen = 3;
            // COMPARE expects one entry less than EQUAL because it has no RefData.
            if( ht.size() != dsetlen ) {
                String errtxt = "Invalid data set for "
                    + getClass().getName() + ". " +
                    "EXPECTED: " + (dsetlen) + ", " +
                    "FOUND: " + ht.size();
                throw new InvalidConstraintDataException( errtxt );
            }
        } else {
            throw new InvalidConstraintDataException("Qualifier '" + quali
                    + "' is not supported for " + getClass().getName());
        }
    }

    /**
     * Applies Architecture constraint and returns success or failure by
     * type-casting it to boolean type.
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset)
            throws InvalidConstraintDataException {
        if (!isValid()) {
            throw new InvalidConstraintDataException(
                    "Can not apply invalid constraint");
        }
        boolean cmdStatus = false;
        GlobalExecution globalExec = new GlobalExecution();
        cmdStatus = globalExec.checkArchitecture(nodeList, m_reqArch, rset);
        return cmdStatus;
    }

    /**
     * Checks for compatibility between nodlist and refnode. Appropriate warning
     * or error messages are created in resultSet. Note: Compatibility assumes
     * that check is not applied to any node and notapplicable code is used for
     * reporting. This method exclusively used by compatibility framework.
     * Populates resultSet object.
     */
    public boolean checkCompatibility(String[] nodeList, String refNode,
            ResultSet resultSet) throws InvalidConstraintDataException {
        Trace.out("Checking compatibility:" + this);

        if (!isValid()) {
            throw new InvalidConstraintDataException(
                    "Invalid constraint. Compatibility check can not proceed");
        }

        boolean cmdStatus = false;
        GlobalExecution globalExec = new GlobalExecution();

        // check architecture
        cmdStatus = globalExec.checkArchitecture(nodeList, "", resultSet);

        // return result if refnode is not given
        if ((refNode == null) || refNode.trim().length() == 0) {
            // Without a reference node the gathered data is returned as is, with no per-node
            // comparison.
            return cmdStatus;
        }

        Hashtable ht = resultSet.getResultTable();

        // return error if refnode data is missing.
        if (ht.containsKey(refNode) != true) {
            Trace.out("==== ERROR: refnode data missing");
            // Every node is marked with status 2 (execution error) when the reference node has no
            // result.
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return false;
        }

        Result refResult = (Result) ht.get(refNode);

        // return if refnode execution is failed
        if (refResult.getStatus() == 2) {
            Trace.out("==== ERROR: execution error at refnode");
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return false;
        }

        // set refData (required data) from refdata.
        m_reqArch = (String) refResult.getResultInfoSet().firstElement();
        Trace.out("==== Reference data: " + m_reqArch);

        // perform comparison with refdata
        Enumeration enumeration = ht.keys();
        while (enumeration.hasMoreElements()) {
            String node = (String) enumeration.nextElement();
            Result result = (Result) ht.get(node);

            // set refnode result as success and continue
            if (node.equals(refNode)) {
                // The reference node always counts as matched, even though it is compared against
                // nothing.
                result.setStatus(1);
                continue;
            }

            // nothing to do in execution failure case
            if (result.getStatus() == 2) {
                continue;
            }

            // get refdata and compare
            String data = (String) result.getResultInfoSet().firstElement();
            Trace.out("==== Refdata:" + m_reqArch + "Nodedata: " + data);
            boolean compStatus = data.equals(m_reqArch);
            if (compStatus == true) {
                result.setStatus(1);
                Trace.out("==== Result status reset to op_successful");
            } else {
                // Status 3 means the run succeeded but the value differed; status 2 results are
                // left alone above so they keep counting as execution errors.
                result.setStatus(3);
                Trace.out("==== Result status reset to vf_failed");
            }

        }
        // Recomputes the overall status after the per-node statuses were changed in the loop.
        resultSet.setStatus();
        return cmdStatus;
    }

    /**
     * Creates and Outputs the report for this constraint using the resultSet.
     * Incorrect resultSet may results to incorrect report.
     */
    public void report(ResultSet resultSet) {
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1000", false,
                new String[] { CONSTRAINT_NAME }));
        ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE,
                ReportUtil.REQUIRED, ReportUtil.COMMENT);

        // fill the data
        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();

        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);

            // Status 1 and 3 results have an observed value to show; any other status is printed
            // as unknown and counted as failed.
            if (result.getStatus() == 1) {
                ReportUtil.writeRecord(node, (String) result
                        .getResultInfoSet().firstElement(), m_reqArch,
                        ReportUtil.PASSED);
            } else if (result.getStatus() == 3) {
                ReportUtil.writeRecord(node, (String) result
                        .getResultInfoSet().firstElement(), m_reqArch,
                        ReportUtil.FAILED);
            } else {
                ReportUtil.writeRecord(node, ReportUtil.UNKNOWN,
                        m_reqArch, ReportUtil.FAILED);
            }
        }

        // write summary
        if (resultSet.getStatus() == 1) {
            ReportUtil.printResult(s_msgBundle.getMessage("1001", false,
                    new String[] { CONSTRAINT_NAME }));
        } else {
            ReportUtil.printResult(s_msgBundle.getMessage("1003", false,
                    new String[] { CONSTRAINT_NAME }));
            ReportUtil.printErrorNodes(resultSet);
        }
    }

    /**
     * Lists each node's observed architecture without judging it; used when no reference node was
     * given.
     */
    public void reportCompatibility(ResultSet resultSet) {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1005", false,
                new String[] { CONSTRAINT_NAME }));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, CONSTRAINT_NAME);

        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            String avl;
            if (result.getStatus() == 1) {
                avl = (String) result.getResultInfoSet().firstElement();
            } else if (result.getStatus() == 3) {
                avl = (String) result.getResultInfoSet().firstElement();
            } else {
                avl = ReportUtil.UNKNOWN;
            }
            ReportUtil.surewriteRecord(node, avl);
        }

        // write summary

        // regard the check as successful, if ref node is not provided
        if (t.size() > 1) {
            ReportUtil.sureprintln(s_msgBundle.getMessage("1007", false,
                    new String[] { CONSTRAINT_NAME }));
        }
    }

    public void reportCompatibility(String refNode, ResultSet resultSet) {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1009", false,
                new String[] { CONSTRAINT_NAME, refNode }));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
                ReportUtil.AVAILABLE, ReportUtil.REF_STATUS,
                ReportUtil.COMMENT);

        //  Build table containing node names,  architectures
        Hashtable t = resultSet.getResultTable();
        String reqd = m_reqArch;
        Enumeration e = t.keys();

        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();

            // The reference node is skipped because its own value is the required value shown in
            // every row.
            if (node.equals(refNode)) {
                continue;
            }

            Result result = (Result) t.get(node);
            String avl;
            String comment;

            if (result.getStatus() == 1) {
                avl = (String) result.getResultInfoSet().firstElement();
                comment = ReportUtil.MATCHED;
            } else if (result.getStatus() == 3) {
                avl = (String) result.getResultInfoSet().firstElement();
                comment = ReportUtil.MISMATCHED;
            } else {
                avl = ReportUtil.UNKNOWN;
                // Nodes whose run failed are listed as mismatched because their value is unknown.
                comment = ReportUtil.MISMATCHED;
            }

            ReportUtil.surewriteRecord(node, avl, reqd, comment);
        }

        // write summary
        if (resultSet.getStatus() == 1) {
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false,
                    new String[] { CONSTRAINT_NAME }));
        } else {
            ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false,
                    new String[] { CONSTRAINT_NAME }));
        }
    }
}
