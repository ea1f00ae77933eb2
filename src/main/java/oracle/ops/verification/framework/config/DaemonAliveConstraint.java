/*
 * Checks that a named daemon is running on cluster nodes and, for peer comparison, whether each
 * node's daemon state matches a reference node's. A constraint built from a validated hashtable
 * calls GlobalExecution.checkDaemonLiveliness, passing a ResultSet whose per-node table keyed by
 * node name the code then reads. applyConstraint stops there. checkCompatibility may rewrite
 * per-node statuses into matched or mismatched and saves the reference's status in m_refStatus.
 * reportCompatibility(refNode, ...) reads that field, so it must run after checkCompatibility. The
 * report methods only print what the ResultSet holds.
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
 * Instances from the three-argument constructor are marked invalid, so applying or comparing them
 * throws; the hashtable constructor marks an instance valid only after validate passes.
 */
public class DaemonAliveConstraint extends Constraint implements
        PeerCompatible {

    /**
     * Constraint name to be displayed
     */
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1051", false);

    /**
     * Name of the daemon to be checked for execution
     */
    private String m_reqDaemon;

    /**
     * Status of daemon at reference node
     */
    private int m_refStatus = 2;

    /**
     * Class Constructor 
     * @param quali Qualifier
     * @param fbaction Fallback action
     * @param val Daemon name
     */
    public DaemonAliveConstraint(String quali, String fbaction, String val) {
        // Qualifier and fallback action go to the base class; setValid(false) makes
        // applyConstraint and checkCompatibility throw InvalidConstraintDataException for an
        // object built this way unless it is later marked valid.
        super("ALIVE", quali, fbaction);
        this.m_reqDaemon = val;
        setValid(false);
    }

    /**
     * Class constructor
     * @param ht Hashtable
     * @throws InvalidConstraintDataException
     */
    public DaemonAliveConstraint(Hashtable ht) throws InvalidConstraintDataException {
        super("ALIVE");
        // validate runs before any field is set, so a malformed table throws before setValid(true)
        // is reached; the daemon name is taken from the KeyData entry.
        validate(ht);
        this.m_qualifier = (String)ht.get("Qualifier");
        this.m_fbAction = (String)ht.get("FallbackAction");
        this.m_reqDaemon = (String)ht.get("KeyData");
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
        sb.append(", Daemon: " + m_reqDaemon + "]");
        return sb.toString();
    }

    /**
     * Overriden over base class method implementation
     */
    public void validate(Hashtable ht)
        throws InvalidConstraintDataException {
        super.validate(ht);

        String temp = (String)ht.get("Type");
        if (!temp.equals("ALIVE"))
            throw new InvalidConstraintDataException(
                "Constraint type does not match");

        String quali = (String)ht.get("Qualifier");
        // Both qualifiers are accepted, and no method in this class branches on which one was
        // given.
        if (!quali.equals("ALIVE") && !quali.equals("COMPARE")) {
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
        // Exactly four entries are allowed: a table with Type, Qualifier, FallbackAction and
        // KeyData passes, while one with a fifth key fails, and the message reports EXPECTED 4 and
        // FOUND 5.
        if (ht.size() != dsetlen) {
            String errtxt = "Invalid data set for " + getClass().getName() +
                            ". EXPECTED: " + dsetlen + ", FOUND: " +
                            ht.size();
            throw new InvalidConstraintDataException(errtxt); 
        }

    }

    /**
     * Check the constraint on the given nodelist
     * @param nodeList Node list
     * @param rset Result set
     * @throws InvalidConstraintDataException To come out in case of invalid data from config file
     * @return boolean status 
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset) throws InvalidConstraintDataException{

        // A constraint made with the three-argument constructor fails here.
        if (!isValid())
            throw new InvalidConstraintDataException("Can not apply invalid constraint");

        GlobalExecution globalExec = new GlobalExecution();
        // The boolean from the liveliness check is returned unchanged; the per-node outcomes stay
        // in rset for report.
        return (globalExec.checkDaemonLiveliness(nodeList,
                                                 this.m_reqDaemon,
                                                 rset)); 
    }

    /**
     * Compatibility check of constraint on given nodelist
     * @param nodeList Node list
     * @param refNode Reference node
     * @param resultSet Result set
     * @throws InvalidConstraintDataException To come out in case of invalid data from config file
     * @return boolean status
     */
    public boolean checkCompatibility(String[] nodeList,
                                      String refNode,
                                      ResultSet resultSet)
	throws InvalidConstraintDataException{

        Trace.out("Checking compatibility:" + toString());

        if (!isValid())
            throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");

        // Common code : check the daemon on the entire node list
        GlobalExecution globalExec = new GlobalExecution();
        // Every node, the reference node included, is checked, so the reference's own status can
        // be read from the same result table below.
        boolean cmdStatus = (globalExec.checkDaemonLiveliness(nodeList,
                                                              this.m_reqDaemon,
                                                              resultSet));

        // Common code end
        if(refNode == null || refNode.trim().length() == 0)
            return(cmdStatus);
       
        // ref node not null 
        // compare status of each node with that of ref node
        Hashtable ht = resultSet.getResultTable(); 
        // With no entry for the reference node nothing can be compared, so false is returned and
        // the table is left as the liveliness check wrote it.
        if(!ht.containsKey(refNode)){
            Trace.out("==== ERROR: refnode data missing");
            return(false);
        }
        Result refResult = (Result)ht.get(refNode);
        // Status 2 at the reference, an execution error per the trace, sets every listed node to
        // status 2 through addResult and fails the check.
        if(refResult.getStatus() == 2) {
            Trace.out("==== ERROR: execution error at refnode");
            resultSet.addResult(nodeList, 2);
            return(false);
        }
        // Saved before any status is rewritten, because reportCompatibility(refNode, ...) needs
        // the reference's real state to label rows; on the earlier returns it keeps its previous
        // value, 2 at construction.
        this.m_refStatus = refResult.getStatus(); // set the class property for report   
        Trace.out("==== Reference data: " + refResult.getStatus());
        // Hashtable key order is unspecified, so nodes are visited in no fixed order; the
        // reference node keeps its raw status and nodes with status 2 are skipped.
        Enumeration enumeration = ht.keys();
        while(enumeration.hasMoreElements()){
            String node = (String)enumeration.nextElement();
            if(node.equals(refNode))
                continue;
            Result result = (Result)ht.get(node);
            if(result.getStatus() == 2)
                continue;
            Trace.out("==== Refdata:" + refResult.getStatus() + "Nodedata: " + result.getStatus());
            // Statuses change meaning from alive (1) or not alive (3) to matched (1) or mismatched
            // (3). With the reference at 3, a node also at 3 becomes 1 and a node at 1 becomes 3.
            boolean compStatus = (refResult.getStatus() == result.getStatus());
            if(compStatus) {
                result.setStatus(1);
                Trace.out("==== Result status reset to op_successful");
            } else { 
                result.setStatus(3);
                Trace.out("==== Result status reset to vf_failed");
            }
        }
        // The liveliness check's result is returned; the comparison outcome exists only in the
        // rewritten per-node statuses.
        return(cmdStatus);
    }

    /**
     * Report 
     * @param rsltSet Result set
     */
    public void report(ResultSet rsltSet){
        // Rows come from the result table in Hashtable order: status 1 shows alive and passed, 3
        // not alive and failed, and any other value unknown in both columns.
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[]
                {CONSTRAINT_NAME, m_reqDaemon}));
        ReportUtil.writeColHeaders(ReportUtil.NODENAME, 
                                   ReportUtil.DAEMON,
                                   ReportUtil.STATUS,
                                   ReportUtil.COMMENT);
        Hashtable ht = rsltSet.getResultTable();
        Enumeration e = ht.keys();
        while(e.hasMoreElements()) {
            String node = (String)e.nextElement();
            Result result = (Result)ht.get(node);
            String dmnStatus, comment;
            if (result.getStatus() == 1) {
                dmnStatus = ReportUtil.ALIVE;
                comment = ReportUtil.PASSED;
            }
            else if (result.getStatus() == 3) {
                dmnStatus = ReportUtil.NOTALIVE;
                comment = ReportUtil.FAILED;
            }
            else {
                dmnStatus = ReportUtil.UNKNOWN;
                comment = ReportUtil.UNKNOWN;
            }
          
            ReportUtil.writeRecord(node, m_reqDaemon, dmnStatus, comment);
        }

        // The summary follows the set's overall status rather than the rows: 1 prints message
        // 1002, and any other value prints 1004 followed by the error nodes.
        if(rsltSet.getStatus() == 1)
            ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[]
                    {CONSTRAINT_NAME, m_reqDaemon}));
        else {
            ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[]
                    {CONSTRAINT_NAME, m_reqDaemon}));
            ReportUtil.printErrorNodes(rsltSet);
        }
    }

    /**
     * Report for compatibility check
     * @param resultSet The result set
     */    
    public void reportCompatibility(ResultSet resultSet){
        // Used without a reference node, so statuses are still the raw liveliness results rather
        // than match flags.
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1006", false, new String[]
                {CONSTRAINT_NAME, m_reqDaemon}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, CONSTRAINT_NAME);
        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while(e.hasMoreElements()){
            String node = (String)e.nextElement();
            Result result = (Result)t.get(node);
            String dmnStatus;
            if (result.getStatus() == 1)
                dmnStatus = ReportUtil.ALIVE;
            else if (result.getStatus() == 3)
                dmnStatus = ReportUtil.NOTALIVE;
            else
                dmnStatus = ReportUtil.UNKNOWN;
            ReportUtil.surewriteRecord(node, dmnStatus);
        }
        // The closing message is printed only when the table holds two or more nodes.
        if(t.size() > 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1008", false, new String[]
                    {CONSTRAINT_NAME, m_reqDaemon}));
    }

    /**
     * Report for compatibility check
     * @param resultSet The result set
     * @param refNode Reference node
     */
    public void reportCompatibility(String refNode, ResultSet resultSet){

        // Relies on checkCompatibility having run with the same refNode, since it reads
        // m_refStatus and the matched/mismatched statuses that method wrote.
        String refStatus, oppRefStat;
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1010", false, new String[]
                {CONSTRAINT_NAME, m_reqDaemon, refNode}));
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
                                       ReportUtil.STATUS,
                                       ReportUtil.REF_STATUS,
                                       ReportUtil.COMMENT);
        Hashtable ht = resultSet.getResultTable();
        // A matched node shares the reference's state and a mismatched one has the opposite, so
        // both labels are picked once. With the reference not alive (3), status 1 rows show not
        // alive and status 3 rows show alive.
        if(this.m_refStatus == 1) {
            refStatus = ReportUtil.ALIVE;
            oppRefStat = ReportUtil.NOTALIVE;
        } 
        else if(this.m_refStatus == 3) {
            refStatus = ReportUtil.NOTALIVE;
            oppRefStat = ReportUtil.ALIVE;
        }
        else {
            refStatus = ReportUtil.UNKNOWN;
            oppRefStat = ReportUtil.UNKNOWN;
        }

        Enumeration e = ht.keys();
        while(e.hasMoreElements()) {
            String node = (String)e.nextElement();
            // The reference node gets no row of its own; its state appears in each row's reference
            // column.
            if(node.equals(refNode))
                continue;
            Result result = (Result)ht.get(node);
            String cnStatus, comment;
            if (result.getStatus() == 1) {
                cnStatus = refStatus; 
                comment = ReportUtil.MATCHED;
            }
            else if (result.getStatus() == 3) {
                cnStatus = oppRefStat;
                comment = ReportUtil.MISMATCHED;
            }
            else {
                // Rows with status 2 or any other value are shown as unknown and commented as
                // mismatched.
                cnStatus = ReportUtil.UNKNOWN;
                comment = ReportUtil.MISMATCHED;
            }
            ReportUtil.surewriteRecord(node, cnStatus, refStatus, comment);
        }
        // Status 1 for the whole set prints message 1001; any other value prints 1003.
        if(resultSet.getStatus() == 1)
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, new String[]
                    {CONSTRAINT_NAME}));
        else {
            ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, new String[]
                    {CONSTRAINT_NAME}));
        }
    }
}
