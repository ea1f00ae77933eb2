/*
 * Checks that an OS patch named by the constraint's key data is present on each node, and compares
 * the per-node results against a chosen reference node. A constraint built from a Hashtable is
 * validated and marked valid. Then applyConstraint or checkCompatibility fills a ResultSet through
 * GlobalExecution.checkOSPatch. checkCompatibility rewrites per-node statuses, 1 for a match and 3
 * for a mismatch, and stores the reference node's value in m_refStatus. The report methods only
 * read the ResultSet and these fields, so each must run after the check that filled that
 * ResultSet.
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
 * OsPatch Constraint class.
 */
public class OsPatchConstraint extends Constraint
	implements PeerCompatible
{
	/** Name that is used while reporting */
	private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1053", false);

	/** String representing required OS patch */
	private String m_reqOsPatch;

	/**
	 * Holds the reference node's first result entry. checkCompatibility sets it and
	 * reportCompatibility(String, ResultSet) prints it as the reference column. It stays UNKNOWN
	 * until a reference node reports an entry, and it keeps the last value across later calls.
	 */
	private String m_refStatus = ReportUtil.UNKNOWN;

	/**
	 * Constructor with initialization parameters.
	 * @param qualifier   Constraint qualifier string
	 * @param action      String
	 * @param val         String value to be set as required os patch
	 */
	public OsPatchConstraint(String qualifier, String action, String val)
	{
		// initialize the superclass with element type and qualifier.
		super("OSPATCH", qualifier, action);
		m_reqOsPatch = val;
		// An object built here starts invalid, so applyConstraint and checkCompatibility throw
		// until setValid(true) is called on it.
		setValid(false);
	}

	/**
	 * Builds a constraint from a parsed data table. validate runs before any field is set, so a
	 * rejected table throws out of the constructor and no object is produced.
	 */
	public OsPatchConstraint(Hashtable data)
		throws InvalidConstraintDataException
	{
		// Initialize the superclass with element type.
		super("OSPATCH");

		// Validate the data set
		validate(data);

		// Parse values from the data
		m_qualifier   = (String)data.get("Qualifier");
		m_fbAction    = (String)data.get("FallbackAction");
		// The required patch is taken straight from KeyData, whose presence validate has already
		// checked.
		m_reqOsPatch  = (String)data.get("KeyData");
		
		setValid(true);
	}

	/* (non-Javadoc)
	 * @see oracle.ops.verification.framework.config.Constraint#toString()
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer(this.getClass().getName());
		sb.append("[Qualifier: " + m_qualifier);
		sb.append(", FallbackAction: " + m_fbAction);
		sb.append(", Required OsPatch: " + m_reqOsPatch + "]");

		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see oracle.ops.verification.framework.config.Constraint#validate(java.util.Hashtable)
	 */
	public void validate(Hashtable data)
		throws InvalidConstraintDataException
	{
		// Super class first.
		super.validate(data);

		// check the type.
		if (!(((String)data.get("Type")).equals("OSPATCH")))
		{
			throw new InvalidConstraintDataException(
				"Constraint type does not match. Type specified: " + (String)data.get("Type"));
		}
      
		int dsetlen = 0;
		String quali    = (String) data.get("Qualifier");

      
		// KeyData is required for both qualifiers, so GTE and COMPARE differ here only in the
		// qualifier string that is stored.
		if( !data.containsKey("KeyData") )
		    throw new InvalidConstraintDataException("Missing KeyData");
	      
		if(!(quali.equals("GTE") || 
			 quali.equals("COMPARE")))
		{
			throw new InvalidConstraintDataException(
				"Qualifier '" + quali + "' is not supported for " + this.getClass().getName());
		}
		
		dsetlen = 4;

		// The count must match exactly. KeyData plus three other entries passes, while a fifth
		// entry of any name is rejected.
		if (data.size() != dsetlen)
		{
		    String errtxt = "Invalid data set for " + this.getClass().getName() +
		        ". EXPECTED: " + dsetlen + " items, FOUND: " +  data.size() + " items.";
		    throw new InvalidConstraintDataException(errtxt);
		}      
	}

	/* (non-Javadoc)
	 * @see oracle.ops.verification.framework.config.Constraint#applyConstraint(java.lang.String[], oracle.ops.verification.framework.engine.ResultSet)
	 */
	public boolean applyConstraint(String[] nodelist, ResultSet resultSet)
		throws InvalidConstraintDataException
	{
		// Fails at once on an object from the three-argument constructor unless it was later
		// marked valid.
		if ( isValid() == false)
			throw new InvalidConstraintDataException("Can not apply invalid constraint");

      GlobalExecution globalExec = new GlobalExecution();
		return globalExec.checkOSPatch( nodelist, m_reqOsPatch, resultSet);
	}


	/* (non-Javadoc)
	 * @see oracle.ops.verification.framework.config.PeerCompatible#checkCompatibility(java.lang.String[], java.lang.String, oracle.ops.verification.framework.engine.ResultSet)
	 */
	public boolean checkCompatibility(String[] nodelist, String refnode, ResultSet resultSet)
		throws InvalidConstraintDataException
	{
		Trace.out("Checking compatibility:" + this);   

		if(!isValid())
			throw new InvalidConstraintDataException("Invalid constraint. Compatibility check can not proceed");
      
		GlobalExecution globalExec = new GlobalExecution();
      
		// The required patch is passed here too, so the per-node entries come from the same check
		// that applyConstraint runs.
		boolean cmdStatus = globalExec.checkOSPatch(nodelist, m_reqOsPatch, resultSet);
   
		// With no reference node, the outcome of the patch check is returned and no per-node
		// status is rewritten.
		if (refnode == null || refnode.trim().length() == 0)
			return cmdStatus;

		// collect result for refnode
   
   
		Hashtable ht = resultSet.getResultTable();

		if(ht.containsKey(refnode) == false)
		{
			Trace.out("==== ERROR: refnode data missing");
			// Records status 2 for the node list before returning false. This is the same status
			// the loop below treats as an execution error.
			resultSet.addResult(nodelist, 2);				
			resultSet.setStatus();
			return false;
		}
   
		// verify refnode for any operational error
		Result refResult = (Result)ht.get(refnode);
		if(refResult.getStatus() == 2)
		{
			Trace.out("==== ERROR: execution error at refnode");
			resultSet.addResult(nodelist, 2);				
			resultSet.setStatus();
			return false;
		}

		// An empty info set leaves m_refStatus at its previous value, which is UNKNOWN on first
		// use.
		if (refResult.getResultInfoSet().size() > 0)
			m_refStatus = (String) refResult.getResultInfoSet().elementAt(0);

		Trace.out("==== Reference data: " + m_refStatus);   
   
		// For each node, match string vector and update:
		// resultset status and refnode info
		Enumeration enumeration = ht.keys();

		while(enumeration.hasMoreElements() == true) 
		{
			String node = (String) enumeration.nextElement();
			// examine per-node result
			Result result = (Result) ht.get(node);

			// The reference node is forced to status 1, so it never counts as a mismatch against
			// itself.
			if(node.equals(refnode))
			{
				result.setStatus(1);				
				continue;
			}
			
			// skip failed result
			if(result.getStatus() == 2)
				continue;

			// retrieve node info from result
			String  sPatchAppl = ReportUtil.UNKNOWN;
			// A node with no entries compares as UNKNOWN. If the reference also had none on first
			// use, both values are UNKNOWN and the node counts as matched.
			if (result.getResultInfoSet().size() > 0)
				sPatchAppl = (String) result.getResultInfoSet().elementAt(0);


			Trace.out("==== Refdata:" + m_refStatus + "Nodedata: " + sPatchAppl); 
      
			// match refdata to nodedata
			boolean compStatus = m_refStatus.equals(sPatchAppl);
      
			// Example: if the reference entry is A, a node reporting A gets status 1 and one
			// reporting B gets status 3. Nodes already at status 2 were skipped above and stay at
			// 2.
			if(compStatus == true)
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

		// Runs after every per-node status has been rewritten, so it sees the final values.
		resultSet.setStatus();
		// Returns the outcome of the patch check, not of the comparison. Mismatches show only in
		// the per-node and set statuses.
		return cmdStatus;
	}

		/**
	 * Prints the result of execution.
	 * It retrives the results from resultSet and formats the results. It also prints the overall result of execution.
	 * @param   rsltSet   ResultSet object from which results are retrieved.
	 */
	
	public void report(ResultSet rsltSet)
	{
		ReportUtil.blankln();
		ReportUtil.println(
			s_msgBundle.getMessage("1012", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
		ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.APPLIED, ReportUtil.REQUIRED, ReportUtil.COMMENT);
   
		// retrieve each result from resultset
		Hashtable t      = rsltSet.getResultTable();
		// Hashtable key order is not defined, so rows are not printed in node-list order.
		Enumeration e    = t.keys();
		while (e.hasMoreElements())
		{
			String node   = (String) e.nextElement();
			Result result = (Result) t.get(node);
			String sPatchAppl = ReportUtil.UNKNOWN;
			if (result.getResultInfoSet().size() > 0)
				sPatchAppl = (String) result.getResultInfoSet().elementAt(0);
         
			if ( result.getStatus() == 1 ) {
				ReportUtil.writeRecord(node,sPatchAppl,m_reqOsPatch,ReportUtil.PASSED);
			} else if (result.getStatus() == 3) {
				ReportUtil.writeRecord(node,sPatchAppl,m_reqOsPatch, ReportUtil.FAILED);
			} else {
				// Any status other than 1 or 3, such as the execution error 2, prints UNKNOWN for
				// the applied value and marks the row FAILED.
				ReportUtil.writeRecord(node, ReportUtil.UNKNOWN,m_reqOsPatch,ReportUtil.FAILED);
			}
		}
		// Only an overall status of 1 prints the success message. Anything else prints the failure
		// message and lists the error nodes.
		if ( rsltSet.getStatus() == 1) {
			ReportUtil.printResult(
				s_msgBundle.getMessage("1002", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
		} else {
			ReportUtil.printResult(
				s_msgBundle.getMessage("1004",false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
			ReportUtil.printErrorNodes(rsltSet);
		}
	}

	/* (non-Javadoc)
	 * @see oracle.ops.verification.framework.config.PeerCompatible#reportCompatibility(oracle.ops.verification.framework.engine.ResultSet)
	 */
	public void reportCompatibility(ResultSet resultSet)
	{
		ReportUtil.sureblankln();
		ReportUtil.sureprintln(
			s_msgBundle.getMessage("1006", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
		ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.APPLIED);
   
		// retrieve each result from resultset
		Hashtable t      = resultSet.getResultTable();
		Enumeration e    = t.keys();
		while (e.hasMoreElements())
		{
			String node      = (String) e.nextElement();
			Result result    = (Result) t.get(node);
			String sPatchAppl = ReportUtil.UNKNOWN;
			if (result.getResultInfoSet().size() > 0)
				sPatchAppl = (String) result.getResultInfoSet().elementAt(0);
			String instStatus;
			// Statuses 1 and 3 both show the node's own entry, because this table lists values
			// without judging them.
			if ( result.getStatus() == 1 ) {
				instStatus = sPatchAppl;
			} else if (result.getStatus() == 3) {
				instStatus = sPatchAppl;
			} else {
				instStatus = ReportUtil.UNKNOWN;
			}
			ReportUtil.surewriteRecord(node, instStatus);
		}
		// the following message is printed only when there is more than one node
		if(t.size() > 1)
			ReportUtil.sureprintln(
				s_msgBundle.getMessage("1008", false, new String[] {CONSTRAINT_NAME, m_reqOsPatch}));
	}

	/* (non-Javadoc)
	 * @see oracle.ops.verification.framework.config.PeerCompatible#reportCompatibility(java.lang.String, oracle.ops.verification.framework.engine.ResultSet)
	 */
	public void reportCompatibility(String refnode, ResultSet resultSet)
	{
		ReportUtil.sureblankln();
		ReportUtil.sureprintln(
			s_msgBundle.getMessage("1010", false,
				new String[] {CONSTRAINT_NAME, m_reqOsPatch, refnode}));
   
		ReportUtil.surewriteColHeaders(ReportUtil.NODENAME, ReportUtil.APPLIED,ReportUtil.REF_STATUS, ReportUtil.COMMENT);
		// retrieve each result from resultset
		Hashtable ht      = resultSet.getResultTable();

		Enumeration e    = ht.keys();
		while (e.hasMoreElements())
		{
			String node      = (String) e.nextElement();
			// The reference node is left out because its value fills the reference column of every
			// other row.
			if(node.equals(refnode))
				continue;
             
			Result result    = (Result) ht.get(node);
			String sPatchAppl = ReportUtil.UNKNOWN;
			if (result.getResultInfoSet().size() > 0)
				sPatchAppl = (String) result.getResultInfoSet().elementAt(0);

			String cnStatus;
			String comment;
      
			if ( result.getStatus() == 1 )
			{
				cnStatus      = sPatchAppl;
				comment  = ReportUtil.MATCHED;
			}         
			else if (result.getStatus() == 3)
			{  
				cnStatus      = sPatchAppl;
				comment  = ReportUtil.MISMATCHED;
			}         
			else
			{
				// A node whose check failed to run is reported as mismatched, with an UNKNOWN
				// value.
				cnStatus      = ReportUtil.UNKNOWN;
				comment  = ReportUtil.MISMATCHED;
			}

			// m_refStatus comes from the last checkCompatibility call, so this method must follow
			// that call on the same ResultSet to show the right reference.
			ReportUtil.surewriteRecord(node,cnStatus,m_refStatus,comment);
		}
		if ( resultSet.getStatus() == 1)
		{
			ReportUtil.sureprintln(
				s_msgBundle.getMessage("1001", false, new String[] {CONSTRAINT_NAME}));
		}
		else
		{
			ReportUtil.sureprintln(
				s_msgBundle.getMessage("1003", false, new String[] {CONSTRAINT_NAME}));
		}
	}

}
