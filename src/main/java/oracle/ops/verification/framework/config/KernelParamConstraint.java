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
 * Kernel Parameter constraint validation
 */
public class KernelParamConstraint extends Constraint {
    /**
     * Constraint name to be displayed
     */
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1060", false);

    /**
     * Expected number of entries in the parameter data hash table
     */
    private int m_exactNum = 5;

    /**
     * Qualifier string
     */
    private String m_quali;

    /**
     * Fallback action
     */
    private String m_fbaction;
    
    /**
     * Parameter name
     */
    private String m_param;

    /**
     * Required value of the parameter
     */
    private long m_reqVal = 0;
    
    /**
     * Class constructor
     * 
     * @param quali
     *        Qualifier
     * @param fbaction
     *        Fallback action
     * @param param
     *        Kernel parameter name
     * @param val
     *        Required value of the parameter
     */
    public KernelParamConstraint(String quali, String fbaction, String param, long val) {
        super("KRNPARAM");
        m_quali = quali;
        m_fbaction = fbaction;
        m_param = param;
        m_reqVal = val;
    }
    
    /**
     * Class constructor
     * 
     * @param ht
     *        Hashtable
     * @exception InvalidConstraintDataException
     */
    public KernelParamConstraint(Hashtable ht) throws InvalidConstraintDataException {
        super("KRNPARAM");
        validate(ht);
    
        this.m_quali = (String) ht.get("Qualifier");
        this.m_fbaction = (String) ht.get("FallbackAction");
        this.m_param = (String) ht.get("KeyData");
    
        Vector rdVec = (Vector) ht.get("RefData");
        // Only the first RefData element is used. A missing RefData entry gives a
        // NullPointerException, an empty vector throws NoSuchElementException, and non-numeric
        // text throws NumberFormatException, none of them as InvalidConstraintDataException.
        this.m_reqVal = Long.parseLong((String) rdVec.firstElement());
    }
    
    /**
     * Report the status for each node
     * 
     * @param rsltSet
     *        Result set
     */
    public void report(ResultSet rsltSet) {
        ReportUtil.blankln();
        ReportUtil.println(s_msgBundle.getMessage("1012", false, new String [] {CONSTRAINT_NAME, m_param}));
        ReportUtil.writeColHeaders(ReportUtil.NODENAME,
                                   ReportUtil.CONFIGURED,
                                   ReportUtil.REQUIRED,
                                   ReportUtil.COMMENT);
        Hashtable t = rsltSet.getResultTable();
        Enumeration e = t.keys();
        while(e.hasMoreElements()){
            String node = (String)e.nextElement();
            Result result = (Result)t.get(node);
	        // Element 1 of the info set is taken as the configured value for statuses 1 and 3; any
	        // other status prints unknown and counts as failed.
	        if (result.getStatus() == 1)
                ReportUtil.writeRecord(node, (String)result.getResultInfoSet().elementAt(1), Long.toString(m_reqVal), ReportUtil.PASSED);
	        else if (result.getStatus() == 3)
	            ReportUtil.writeRecord(node, (String)result.getResultInfoSet().elementAt(1), Long.toString(m_reqVal), ReportUtil.FAILED);
	        else
	            ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, Long.toString(m_reqVal), ReportUtil.FAILED);
        }
        if(rsltSet.getStatus() == 1)
            ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String [] {CONSTRAINT_NAME, m_param}));
        else {
            ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String [] {CONSTRAINT_NAME, m_param}));
            ReportUtil.printErrorNodes(rsltSet);
        }
    }
    
    /**
     * Apply constraint test across given nodes
     * 
     * @param nodeList
     *        Nodes to be validated
     * @param rset
     *        Report storage
     */
    public boolean applyConstraint(String[] nodeList, ResultSet rset) {
        // There is no validity check, so a constraint built from loose arguments is applied as
        // given.
        GlobalExecution globalExec = new GlobalExecution();
        return (globalExec.checkKerParam(nodeList, m_param, m_reqVal, rset));
    }
    
    /**
     * Validate the input data set
     * 
     * @param ht
     *        Input data set
     */
    public void validate(Hashtable ht) throws InvalidConstraintDataException {
	 if (ht.size() != m_exactNum) {
	     String errtxt = "Invalid data set for " + getClass().getName() +
			     ". EXPECTED: " + m_exactNum + ", FOUND: " +
			     ht.size();
	     Trace.out(errtxt);
	     throw new InvalidConstraintDataException(errtxt);
	 }
    }
    
    /**
     * Human readable string
     */
    public String toString() {
	 StringBuffer sb = new StringBuffer("KernelParamConstraint[");
	 sb.append("Qualifier: " + m_quali);
	 sb.append(", FallbackAction: " + m_fbaction);
	 sb.append(", Param: " + m_param);
	 sb.append(", Value: " + m_reqVal + "]");
	 return sb.toString();
    } 
}
