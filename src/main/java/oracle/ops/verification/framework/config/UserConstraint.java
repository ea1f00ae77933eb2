package oracle.ops.verification.framework.config;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Constraint object to implement User constraint
 * within the framework
 */
public class UserConstraint extends Constraint implements PeerCompatible
{
    private static String       CONSTRAINT_NAME = s_msgBundle.getMessage("1059", false); 
    private String              m_reqUser        = null;
    /**
     * Holds the reference node's status from the last checkCompatibility call that got past its
     * refnode checks; reportCompatibility(String, ResultSet) reads it, so that call must come
     * first. Until then it stays 2, which the report shows as unknown.
     */
    private int                 m_refStatus = 2;
    
    /**
     * Built directly from values rather than from a data set, so it skips validate() and starts
     * invalid; applyConstraint and checkCompatibility throw until setValid(true) is called.
     */
    public UserConstraint(String quali, String fbaction, String val)
    {
        super("USER", quali, fbaction);
        m_reqUser = val;
        super.setValid(false);
    }
    
    /**
     * Instantiates a new USER constraint from the given data set.
     */
    public UserConstraint(Hashtable constraint_data)
    throws InvalidConstraintDataException
    {
        // Create a new constraint of type "USER"
        super("USER");

        // Validate the data set
        validate(constraint_data);

        // Those basic things..
        m_qualifier = (String) constraint_data.get("Qualifier");
        // validate() guarantees Type, Qualifier and KeyData are present and that the set holds
        // exactly four entries, so FallbackAction is the fourth key.
        m_fbAction  = (String) constraint_data.get("FallbackAction");
        
        // Now for finer items...
        m_reqUser   = (String) constraint_data.get("KeyData");

        // Finally, set the validity
        super.setValid(true);
    }
    
    /**
     * Returns a readable string representation of this object.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer(this.getClass().getName());
        
        sb.append("[Qualifier: " + m_qualifier);
        sb.append(", FallbackAction: " + m_fbAction);
        sb.append(", User : " + m_reqUser + "]");
        
        return sb.toString();
    }

    /**
     * Validates the data-set for the constraint object.
     * The data set must be basically valid (inhetited from Constraint) and
     * must have following items:
     * - Qualifier (for user)
     * - Key data (string, name of the user)
     * 
     * throws InvalidConstraintDataException
     */
    public void validate(Hashtable data)
    throws InvalidConstraintDataException
    {
        // The base checks run first, then the USER-specific ones below. A null Type or Qualifier
        // would fail with a NullPointerException here, not with InvalidConstraintDataException.
        super.validate(data);
        
        // Make sure the type is what we expect
        if(!(((String)data.get("Type")).equals("USER"))) {
            throw new
                InvalidConstraintDataException("Constraint type does not match");
        }
        
        // Make sure the qualifier is valid
        String quali = (String) data.get("Qualifier");
        // Only EXIST and COMPARE are accepted, and the match is case-sensitive.
        if(!(quali.equals("EXIST") || quali.equals("COMPARE"))) {
            throw new InvalidConstraintDataException("Qualifier '" + quali + 
                "' is not supported for " + this.getClass().getName());
        }
        
        // Make sure key data is supplied
        if(!data.containsKey("KeyData")) {
            throw new InvalidConstraintDataException("Missing KeyData");
        }

        // Check the length of data set: {Type, Qualifier, KeyData, FallbackAction}
        int dsetlen = 4;
        // An exact count of four, so even an extra key that is otherwise harmless rejects the set.
        // A set with only Type, Qualifier and KeyData is rejected too, since FallbackAction is
        // then missing.
        if(data.size() != dsetlen) {
            String errtxt = "Invalid data set for " + this.getClass().getName();
            errtxt += ". EXPECTED: " + dsetlen + ", FOUND: " + data.size();
            throw new InvalidConstraintDataException(errtxt);
        }
    }
    
    /** 
     * Applies the user constraint for the given set of nodes using 
     * provided result set object
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset)
    throws InvalidConstraintDataException
    {
        // If the constraint object is invalid throw an exception
        if(!isValid()) {
            throw new 
                InvalidConstraintDataException("Can not apply invalid constraint");
        }
        
        // delegate this task to GlobalExecution engine which
        // will take the job of getting data and updating
        // result set object passed.
        GlobalExecution globalExec = new GlobalExecution();
        // The return value and the entries written into rset both come from checkUser; this method
        // adds nothing to them.
        return globalExec.checkUser(nodeList, m_reqUser, rset);
    }
    
    /**
     * This method is responsible for checking the peer compatibility between nodes
     */
    public boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
    throws InvalidConstraintDataException
    {
        Trace.out("Checking compatibility:" + this);
        // If the constraint object is invalid then throw an exception
        if(!isValid()) {
            throw new
                InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
        }
        // delegate this task to GlobalExecution engine which
        // will take the job of getting data and updating
        // result set object passed.
        GlobalExecution globalExec = new GlobalExecution();
        // The check always runs on every node first; the refnode comparison below only rewrites
        // the statuses it produced.
        boolean cmdStatus = globalExec.checkUser(nodeList, m_reqUser, resultSet);

        // If refnode not supplied, we behave as if user is asking for a report
        if((refNode == null) || (refNode.trim().length() == 0))
        {
            // Without a reference node the raw checkUser statuses are left in place, as for a
            // plain report.
            return cmdStatus;
        }
        
        Hashtable ht = resultSet.getResultTable();
        if(!ht.containsKey(refNode))
        {   // Reference node data required for further processing
            Trace.out("==== ERROR: refnode data missing");
            // Missing refnode data marks every node in the list with status 2 and reports the
            // check as failed, whatever checkUser returned.
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return false;
        }
        
        Result refResult = (Result) ht.get(refNode);
        // If the reference node itself had status 2, nothing can be compared against it, so all
        // nodes get status 2 as well.
        if(refResult.getStatus() == 2)
        {   // Reference node data required for further processing
            Trace.out("==== ERROR: execution error at refnode");
            resultSet.addResult(nodeList, 2);
            resultSet.setStatus();
            return false;
        }
        
        // Our reference data
        m_refStatus = refResult.getStatus();
        Trace.out("==== Reference data: " + refResult.getStatus());
        Enumeration enumeration = ht.keys();
        while(enumeration.hasMoreElements())
        {
            String node = (String) enumeration.nextElement();
            Result result = (Result) ht.get(node);
            // The reference entry is set to 1 below, so the comparison reads the reference node's
            // original status from m_refStatus. The order in which the table returns nodes
            // therefore does not change the outcome.
            if(node.equals(refNode))
            {   // Reference node must succeed to compare with other results
                result.setStatus(1);
                continue;
            }
            // Nodes with status 2 keep that status, so they are reported as unknown rather than
            // mismatched.
            if(result.getStatus() == 2)
            {   // failed nodes dont play role in comparison; hence status remains unchanged
                continue;
            }
            Trace.out("==== Refdata:" + refResult.getStatus() + "Nodedata: " + result.getStatus());
            // Only equality with the reference status matters. For example, reference 3 and node 3
            // both mean "not existing", and the node is still marked 1 (matched).
            boolean compStatus = (m_refStatus == result.getStatus());
            if(compStatus)
            {
                result.setStatus(1);
                Trace.out("==== Result status reset to op_successful");
            }
            else
            {
                result.setStatus(3);
                Trace.out("==== Result status reset to vf_failed");
            }

        }
        
        // update resultset status
        resultSet.setStatus();
        // This returns the status from checkUser, not the result of the comparison; the comparison
        // result is carried only in the statuses of resultSet.
        return cmdStatus;
    }
    
    /**
     * Prints appropriate result of this constraint verification
     */
    public void report(ResultSet rsltSet)
    {
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1012", false, new String[] {CONSTRAINT_NAME, m_reqUser}));
            
        // Check the status of each result and works with specific status info
        ReportUtil.writeColHeaders(ReportUtil.NODENAME, 
                                   ReportUtil.STATUS, 
                                   ReportUtil.COMMENT);
        Hashtable ht = rsltSet.getResultTable();
        String usrStatus, comment;
        for(Enumeration e = ht.keys(); e.hasMoreElements(); )
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            
            // Status 1 is reported as exists/passed and 3 as not-exists/failed; any other value,
            // such as 2, is shown as unknown.
            if(result.getStatus() == 1) {
                // Username specific data
                usrStatus = ReportUtil.EXIST;
                comment = ReportUtil.PASSED;
            } else if(result.getStatus() == 3) {
                usrStatus = ReportUtil.NOTEXIST;
                comment = ReportUtil.FAILED;
            } else {
                usrStatus = ReportUtil.UNKNOWN;
                comment = ReportUtil.UNKNOWN;
            }
            ReportUtil.writeRecord(node, usrStatus, comment);
        }
        
        if(rsltSet.getStatus() == 1) {
            ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[] {CONSTRAINT_NAME, m_reqUser}));
        }
        else
        {   
            // Something is wrong, display the appropriate message.
            ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[] {CONSTRAINT_NAME, m_reqUser}));
    
            // print the nodes with content problems
            ReportUtil.printErrorNodes(rsltSet);
        }
    }
    
    /**
     * This method reports the result of compatibility check to the reporting utility.
     */
    public void reportCompatibility(ResultSet resultSet)
    {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1006", false, new String[] {CONSTRAINT_NAME, m_reqUser}));

        /*  +--------------------------------+
         *  |       Node Name     |  Status  |
         *  +--------------------------------+
         *  |         node1       |  PRES    |
         *  |         node2       |  PRES    |
         *  |         node3       |  PRES    |
         *  +--------------------------------+
         */
        
        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
        Hashtable t = resultSet.getResultTable();
        for(Enumeration e = t.keys(); e.hasMoreElements(); )
        {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            String extStatus;
            if(result.getStatus() == 1) {
                extStatus = ReportUtil.EXIST;
            } else if(result.getStatus() == 3) {
                extStatus = ReportUtil.NOTEXIST;
            } else {
                extStatus = ReportUtil.UNKNOWN;
            }
            ReportUtil.surewriteRecord(node, extStatus);
        }
        
        // Next if we got more than one node, display the overall status
        if(t.size() > 1) {
            ReportUtil.sureprintln(s_msgBundle.getMessage("1008", false, new String[] {CONSTRAINT_NAME, m_reqUser}));
        }
    }

    /**
     * This method reports the compatibility of each node with reference node and
     * prints necessary information at the terminal.
     */
    public void reportCompatibility(String refNode, ResultSet resultSet)
    {
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(s_msgBundle.getMessage("1010", false, new String[] {CONSTRAINT_NAME, m_reqUser, refNode}));

        ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, 
                                       ReportUtil.STATUS,
                                       ReportUtil.REF_STATUS,
                                       ReportUtil.COMMENT);
        String cnStatus, oppRefStat, comment;

        Hashtable ht = resultSet.getResultTable();
        String refStatus;
        // oppRefStat is the status a mismatched node must have had: the opposite of the reference.
        // It only has meaning when the reference status was 1 or 3.
        if(m_refStatus == 1)
        {
            refStatus = ReportUtil.EXIST;
            oppRefStat = ReportUtil.NOTEXIST; // opposite status keeps track of mismatch
        }
        else if(m_refStatus == 3)
        {
            refStatus = ReportUtil.NOTEXIST;
            oppRefStat = ReportUtil.EXIST;
        }
        else
        {
            refStatus = ReportUtil.UNKNOWN;
            oppRefStat = ReportUtil.UNKNOWN;
        }
        
        for(Enumeration e = ht.keys(); e.hasMoreElements(); )
        {
            String node = (String) e.nextElement();
            if(node.equals(refNode))
            {   // Do not display reference node
                continue;
            }                
            Result result = (Result) ht.get(node);
            // After checkCompatibility, status 1 means "same as reference" and 3 means
            // "different", not exists / not exists. So they are turned back into existence using
            // refStatus.
            if(result.getStatus() == 1)
            {
                cnStatus = refStatus;
                comment = ReportUtil.MATCHED;
            }
            else if(result.getStatus() == 3)
            {
                cnStatus = oppRefStat;
                comment = ReportUtil.MISMATCHED;
            }
            else
            {
                cnStatus = ReportUtil.UNKNOWN;
                comment = ReportUtil.MISMATCHED;
            }
            ReportUtil.surewriteRecord(node, cnStatus, refStatus, comment);
        }
        
        
        // Next display the overall status
        if(resultSet.getStatus() == 1) 
        {
            ReportUtil.sureprintln(s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));
        }
        else
        {
            ReportUtil.sureprintln(s_msgBundle.getMessage("1003", false, new String[] {CONSTRAINT_NAME}));
        }
    }

}
