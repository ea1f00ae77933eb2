/*
 * Checks that a named group exists on cluster nodes and, for peer comparison, whether each node
 * agrees with a reference node on both existence and group ID. A validated hashtable supplies the
 * group name. applyConstraint and checkCompatibility call GlobalExecution.checkGroup with a
 * ResultSet whose per-node table they then read; a status-1 result carries the GID as its second
 * info element. checkCompatibility rewrites statuses into matched or mismatched and saves the
 * reference's status and GID in m_refStatus and m_refGid. reportCompatibility(refNode, ...) reads
 * those fields, so the two calls must come in that order.
 */
package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Instances from the three-argument constructor stay invalid and make applyConstraint and
 * checkCompatibility throw; the hashtable constructor marks an instance valid only after validate
 * passes.
 */
public class GroupConstraint extends Constraint implements PeerCompatible {
    /**
     * Constraint name to be displayed
     */
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1052", false);

    /**
     * Name of the group to be checked for existence
     */
    private String m_reqGroup;

    /**
     * Status of group at reference node
     */
    private int m_refStatus = 2;

    /**
     * GID of group at reference node
     */
    private String m_refGid = "";

    /**
     * Class constructor
     * @param quali Qualifier
     * @param fbaction Fall back action
     * @param group Group name
     */
    public GroupConstraint(String quali, String fbaction, String group) {
        super("GROUP", quali, fbaction);
        this.m_reqGroup = group;
        setValid(false);
    }

    /**
     * Class constructor
     * @param ht Hashtable
     * @throws InvalidConstraintDataException
     */
    public GroupConstraint(Hashtable ht) throws InvalidConstraintDataException {
        super("GROUP");
        // validate runs before any field is set, so a bad table throws before the object is marked
        // valid.
        validate(ht);
        this.m_qualifier = (String)ht.get("Qualifier");
        this.m_fbAction = (String)ht.get("FallbackAction");
        this.m_reqGroup = (String)ht.get("KeyData");
        setValid(true);
    }

    /**
     * Over-ridden toString() method
     */
    public String toString() {
        // This string is what checkCompatibility writes to the trace when it starts.
        StringBuffer sb = new StringBuffer(getClass().getName());
        sb.append("[Qualifier: " + m_qualifier);
        sb.append(", FallbackAction: " + m_fbAction);
        sb.append(", Group : " + m_reqGroup + "]");
        return sb.toString();
    }

    /**
     * Validate the input hash table for a group existence constraint
     * @param ht The hash table
     * @throws InvalidConstraintDataException
     */
    public void validate(Hashtable ht)
            throws InvalidConstraintDataException {
        super.validate(ht);

        String temp = (String)ht.get("Type");
        if (!temp.equals("GROUP"))
            throw new InvalidConstraintDataException(
                "Constraint type does not match");

        String quali = (String)ht.get("Qualifier");
        // The qualifier is checked here and shown by toString, but none of the methods below
        // branch on it.
        if (!quali.equals("EXIST") && !quali.equals("COMPARE")) {
            throw new InvalidConstraintDataException("Qualifier '"
                + quali + "' is not supported for "
                + getClass().getName());
        }

        if (!ht.containsKey("KeyData")) {
            throw new InvalidConstraintDataException("Missing KeyData");
        }

        /*
         * Data set validation 1: check dataset length
         */
        int dsetlen = 4;
        // Exactly four entries are allowed: Type, Qualifier, FallbackAction and KeyData pass,
        // while a fifth key such as RefData fails with EXPECTED 4 and FOUND 5.
        if (ht.size() != dsetlen) {
            String errtxt = "Invalid data set for " + getClass().getName() +
                            ". EXPECTED: " + dsetlen + ", FOUND: " +
                            ht.size();
            throw new InvalidConstraintDataException(errtxt);
        }
    }

    /**
     * Apply this constraint for a group check
     * @param nodeList Node list
     * @param rset Result set
     * @throws InvalidConstraintDataException 
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset) throws InvalidConstraintDataException{

        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");

        GlobalExecution globalExec = new GlobalExecution();
        // checkGroup's boolean is returned unchanged; per-node results stay in rset for report.
        return (globalExec.checkGroup(nodeList, this.m_reqGroup, rset));
    }

    /**
     * Apply this constraint for compatibility check 
     * @param nodeList Node list
     * @param refNode Reference node
     * @param resultSet Result set
     * @throws InvalidConstraintDataException
     */
    public boolean checkCompatibility(String[] nodeList,
                                      String refNode,
                                      ResultSet resultSet)
            throws InvalidConstraintDataException{

        Trace.out("Checking compatibility:" + toString());

        if (!isValid())
            throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");

        GlobalExecution globalExec = new GlobalExecution();
        // Every node, the reference included, is checked, so the reference's status and GID can be
        // read from the same result table.
        boolean cmdStatus = (globalExec.checkGroup(nodeList, this.m_reqGroup, resultSet));

        // reference node not set
        if(refNode == null || refNode.trim().length() == 0)
            return(cmdStatus);

        // ref node not null, compare status and gid of each node with that of ref node
        Hashtable ht = resultSet.getResultTable();

        // With no entry for the reference, every listed node gets status 2 and setStatus() is
        // called before returning false.
        if(!ht.containsKey(refNode)){
            Trace.out("==== ERROR: refnode data missing");
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return(false);
        }

        Result refResult = (Result)ht.get(refNode);
        // An execution error (status 2) at the reference is handled the same way, since there is
        // nothing to compare against.
        if(refResult.getStatus() == 2) {
            Trace.out("==== ERROR: execution error at refnode");
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return(false);
        }

        this.m_refStatus = refResult.getStatus(); // set the class property for report

        // The GID is read only when the group exists at the reference; otherwise m_refGid keeps
        // its earlier value, which then never decides a comparison because equal statuses are also
        // required.
        if (this.m_refStatus == 1)
            this.m_refGid = (String)refResult.getResultInfoSet().elementAt(1);

        Trace.out("==== Reference data: " + refResult.getStatus() + ", gid[" + m_refGid + "]");

        Enumeration enumeration = ht.keys();
        while(enumeration.hasMoreElements()){
            String node = (String)enumeration.nextElement();

            Result result = (Result)ht.get(node);

            // The reference node is always set to 1 as matching itself, while nodes with status 2
            // are skipped and keep that status.
            if(node.equals(refNode)){
                result.setStatus(1);
                continue;
            }

            if(result.getStatus() == 2)
                continue;
            boolean compStatus;
            // A node without the group (3) matches only if the reference also lacks it; any other
            // node must have both the same status and the same GID. With the reference GID 54321,
            // a node with 54321 becomes 1, a node with 54322 becomes 3, and a node lacking the
            // group becomes 3.
            if (result.getStatus() == 3) {
                compStatus = (m_refStatus == result.getStatus());
            }
            else {
                String gid = (String)result.getResultInfoSet().elementAt(1);
                Trace.out("==== Refdata:" + refResult.getStatus() + "Nodedata: " + result.getStatus());
                compStatus = ((refResult.getStatus() == result.getStatus()) &&
                              (m_refGid.equals(gid)));
            }

            if(compStatus) {
                result.setStatus(1);
                Trace.out("==== Result status reset to op_successful");
            } else {
                result.setStatus(3);
                Trace.out("==== Result status reset to vf_failed");
            }
        }

        // setStatus() runs after every per-node status is rewritten; the returned value is still
        // checkGroup's own result, not the comparison outcome.
        resultSet.setStatus();
        return(cmdStatus);
    }

    /**
     * Report 
     * @param rsltSet Result set
     */
    public void report(ResultSet rsltSet){

        // Plain existence report: status 1 rows show exists and passed, 3 not exists and failed,
        // and any other value unknown. The summary follows the set's overall status, with 1 giving
        // message 1002 and any other value 1004 plus the error nodes.
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[]{CONSTRAINT_NAME, m_reqGroup}));
        ReportUtil.writeColHeaders(ReportUtil.NODENAME,
                                   ReportUtil.STATUS,
                                   ReportUtil.COMMENT);
        Hashtable ht = rsltSet.getResultTable();
        Enumeration e = ht.keys();
        while(e.hasMoreElements()) {
            String node = (String)e.nextElement();
            Result result = (Result)ht.get(node);
            String grpStatus, comment;
            if (result.getStatus() == 1) {
                grpStatus = ReportUtil.EXIST;
                comment = ReportUtil.PASSED;
            }
            else if (result.getStatus() == 3) {
                grpStatus = ReportUtil.NOTEXIST;
                comment = ReportUtil.FAILED;
            }
            else {
                grpStatus = ReportUtil.UNKNOWN;
                comment = ReportUtil.UNKNOWN;
            }
            
            ReportUtil.writeRecord(node, grpStatus, comment);
        }

        if(rsltSet.getStatus() == 1)
            ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[]{CONSTRAINT_NAME, m_reqGroup}));
        else {
            ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[]{CONSTRAINT_NAME, m_reqGroup}));
            ReportUtil.printErrorNodes(rsltSet);
        }
    }

    /**
     * Report for compatibility check
     * @param resultSet The result set
     */  
    public void reportCompatibility(ResultSet resultSet){

        // Used without a reference node, so statuses are still checkGroup's raw results.
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1006", false, new String[]{CONSTRAINT_NAME, m_reqGroup}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.GROUP_ID);

        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while(e.hasMoreElements()){
            String node = (String)e.nextElement();
            Result result = (Result)t.get(node);
            String extStatus, gid;
            if (result.getStatus() == 1) {
                extStatus = ReportUtil.EXIST;
                gid = (String)result.getResultInfoSet().elementAt(1);
            }
            else if (result.getStatus() == 3) {
                // A status-3 result with one info element is shown as not existing with an unknown
                // GID; with more elements, element 0 is shown as the status text and element 1 as
                // the GID.
                if (result.getResultInfoSet().size() == 1) {
                    extStatus = ReportUtil.NOTEXIST;
                    gid = ReportUtil.UNKNOWN;
                }
                else {
                    extStatus = (String)result.getResultInfoSet().elementAt(0);
                    gid = (String)result.getResultInfoSet().elementAt(1);
                }
            }
            else {
                extStatus = ReportUtil.UNKNOWN;
                gid = ReportUtil.UNKNOWN;
            }
            ReportUtil.surewriteRecord(node, extStatus, gid);
        }
        // The closing message appears only when two or more nodes are in the table.
        if(t.size() > 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1008", false, new String[]{CONSTRAINT_NAME, m_reqGroup}));

    }

    /**
     * Report for compatibility check
     * @param resultSet The result set
     * @param refNode Reference node
     */
    public void reportCompatibility(String refNode, ResultSet resultSet){
        
        // Must follow checkCompatibility with the same refNode, because rows are built from the
        // matched/mismatched statuses it wrote and from m_refStatus and m_refGid.
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1010", false, new String[]{CONSTRAINT_NAME, m_reqGroup, refNode}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
                                       ReportUtil.GROUP_AND_GID,
                                       ReportUtil.REF_STATUS,
                                       ReportUtil.COMMENT);
        String refText, gid;
        // The reference column reads like staff(54321) when the group exists there; for status 3,
        // or the initial 2 when checkCompatibility never recorded a status, it reads as not
        // existing.
        if(this.m_refStatus == 1) {
            refText = m_reqGroup + "(" + this.m_refGid + ")";
        }
        else
            refText = ReportUtil.NOTEXIST;
        Hashtable ht = resultSet.getResultTable();
        Enumeration e = ht.keys();
        while(e.hasMoreElements()) {
            String node = (String)e.nextElement();
            if(node.equals(refNode))
                continue;
            Result result = (Result)ht.get(node);
            String cnText, comment;
            // Status 1 here means matched, so when the reference lacks the group, a matched node
            // lacks it too and is shown as not existing.
            if (result.getStatus() == 1 &&
                m_refStatus == 3) {
                cnText = ReportUtil.NOTEXIST;
                comment = ReportUtil.MATCHED;
            }
            else if (m_refStatus == 1 &&
                     result.getStatus() == 1) {
                // With the reference present, a matched node has the same GID, shown from the
                // node's own info element 1.
                gid = (String)result.getResultInfoSet().elementAt(1);
                cnText = m_reqGroup + "(" + gid + ")";
                comment = ReportUtil.MATCHED;
            }
            else if (result.getStatus() == 3) {
                // A mismatched node shows either not existing, when it has one info element, or
                // the group with its own GID.
                if (result.getResultInfoSet().size() == 1) {
                    cnText = ReportUtil.NOTEXIST;
                }
                else {
                    gid = (String)result.getResultInfoSet().elementAt(1);
                    cnText = m_reqGroup + "(" + gid + ")";
                }
                comment = ReportUtil.MISMATCHED;
            }
            else {
                // Status 2 rows, and status 1 rows when no reference status was recorded, are
                // shown as unknown and commented as mismatched.
                cnText = ReportUtil.UNKNOWN;
                comment = ReportUtil.MISMATCHED;
            }
            ReportUtil.surewriteRecord(node, cnText, refText, comment);
        }
        // Status 1 for the whole set prints message 1001; any other value prints 1003.
        if(resultSet.getStatus() == 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, new String[]{CONSTRAINT_NAME}));
        else
            ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, new String[]{CONSTRAINT_NAME}));
    }
}
