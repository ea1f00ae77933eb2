/*
 * Checks that a set of nodes runs the required operating system version, or, in peer mode, that
 * every node runs the same version as a chosen reference node, and prints both kinds of result as
 * report tables. A constraint is built from a validated hashtable and then applied through
 * GlobalExecution.checkOSVersion, which fills a ResultSet keyed by node name. The peer check
 * rewrites each node's Result status (1 passed, 2 error, 3 failed) and copies the reference node's
 * version into m_reqOsVer. The report methods then read that status and that field, so
 * checkCompatibility must run before the reference-node report.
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

public class OsVerConstraint extends Constraint
		implements PeerCompatible
{
	/**
	 * Required version. It is set from RefData for EQUAL and replaced by the reference node's
	 * version after a peer check. For COMPARE it stays unset until then.
	 */
	private String                                       m_reqOsVer;

	/**
	 * Display name of this constraint, resolved once from message 1054 and put into every report
	 * heading and verdict.
	 */
	private static String  CONSTRAINT_NAME =
			                s_msgBundle.getMessage("1054", false);


	/**
	 * A constraint built this way is marked invalid, so applyConstraint and checkCompatibility
	 * throw on it.
	 */
	public OsVerConstraint( String quali, String fbaction, String val)
	{
		super("OSVER", quali, fbaction);
		m_reqOsVer = val;
		setValid(false);
	}



	/**
	 * Validation runs before any field is read, so a malformed table throws here and no instance
	 * is created.
	 */
	public OsVerConstraint(Hashtable ht) throws InvalidConstraintDataException
	{
		super("OSVER");
		validate(ht);
		m_qualifier = (String)ht.get("Qualifier");
		m_fbAction = (String)ht.get("FallbackAction");

		// COMPARE tables carry no RefData, as validate enforces, so only EQUAL reads the first
		// RefData element as the required version.
		if(!m_qualifier.equals("COMPARE")) {
			Vector rdVec = (Vector)ht.get("RefData");
			m_reqOsVer = (String) rdVec.firstElement();
		}

		setValid(true);
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer(getClass().getName());
		sb.append("[Qualifier: "+ m_qualifier);
		sb.append(", FallbackAction: " + m_fbAction);
		sb.append(", Os Version reqd: " + m_reqOsVer+"]");
		return sb.toString();
	}


	/**
	  * Validates the given hashtable to determine whether, it is a valid
	  * constraint data set for OsVerConstraint.
	  *
	  */
	public void validate(Hashtable ht) throws InvalidConstraintDataException
	{
		// Each qualifier needs an exact entry count. EQUAL needs 4 (the three common keys plus
		// RefData) and COMPARE needs 3. A table with one extra key fails even when every needed
		// key is present.
		super.validate(ht);

		if(!((String) ht.get("Type")).equals("OSVER")){
			throw new InvalidConstraintDataException(
				"Constraint type does not match");
		}

		String quali = (String)ht.get("Qualifier");

		int dsetlen = 0;
		if(quali.equals("EQUAL")) {
			if(!ht.containsKey("RefData")){
				throw new InvalidConstraintDataException(
					"Missing RefData");
			}
			dsetlen = 4;
			if(ht.size()!=dsetlen){
				String errtxt = "Invalid data set for "+getClass().getName() +
					". EXPECTED: "+dsetlen+", FOUND: "+ht.size();
				throw new InvalidConstraintDataException(errtxt);
			}
		}
		else	
		if(quali.equals("COMPARE")) {

			dsetlen = 3; // Type, Qualifier & FallbackAction
			if(ht.size()!=dsetlen){
				String errtxt = "Invalid data set for "+getClass().getName() +
					". EXPECTED: "+dsetlen+", FOUND: "+ht.size();
				throw new InvalidConstraintDataException(errtxt);
			}
		}
		else
		{
			throw new InvalidConstraintDataException(
				"Qualifier '"+quali+"' is not supported for "+getClass().getName());
		}
	}


	/**
	 * The check itself and the filling of rset are done by GlobalExecution. This method only
	 * guards validity and passes through the required version.
	 */
	public boolean applyConstraint(String[] nodeList, ResultSet rset)
		throws InvalidConstraintDataException
	{

		if(!isValid()){
			throw new InvalidConstraintDataException(
				"Can not apply invalid constraint");
		}

		GlobalExecution globalExec = new GlobalExecution();
		return globalExec.checkOSVersion(nodeList,m_reqOsVer,rset);
	}


	// -----------------------------------------------------------------
	// PeerCompatibility interface implementation
	// -----------------------------------------------------------------

	public boolean checkCompatibility(
		String[] nodeList,
		String refNode,
		ResultSet resultSet)
			throws InvalidConstraintDataException
	{

		// The peer check runs in three stages: gather every node's version, confirm the reference
		// node produced a usable result, then mark each other node as matched (1) or mismatched
		// (3).
		Trace.out("Checking compatibility:"+this);
		if(!isValid())
		{
			throw new InvalidConstraintDataException(
				"Invalid constraint. Compatibility check can not proceed");
		}

		GlobalExecution globalExec = new GlobalExecution();
		// An empty required version is passed here. The comparison against the reference node
		// happens below, over the collected results.
		boolean cmdStatus = globalExec.checkOSVersion(nodeList,"", resultSet);

		// A null or blank reference node returns right after collection, leaving the statuses
		// exactly as checkOSVersion set them.
		if(refNode==null || refNode.trim().length()==0)
		{
			// No reference node: nothing to compare against.
			return cmdStatus;
		}

		// If the reference node is absent from the results or errored, status 2 is recorded for
		// the whole node list and false is returned, because there is no version to compare
		// against.
		Hashtable ht = resultSet.getResultTable();


		// Status of ref node
		if(!ht.containsKey(refNode)) {
			Trace.out("==== ERROR: refnode data missing");
			resultSet.addResult(nodeList,2);
			resultSet.setStatus();
			return false;
		}
		Result refResult = (Result)ht.get(refNode);
		if(refResult.getStatus() == 2 )
		{
			// Error at refnode.
			Trace.out("==== ERROR: execution error at refnode");
			resultSet.addResult(nodeList,2);
			resultSet.setStatus();
			return false;
		}

		// Overwrites the configured requirement with the reference node's version. The
		// reference-node report later prints this value in its required column.
		m_reqOsVer = (String)(refResult.getResultInfoSet().firstElement());
		Trace.out("==== Reference data: "+ m_reqOsVer);

		Enumeration enumeration = ht.keys();
		String node;
		Result result;
		while(enumeration.hasMoreElements()){
			node = (String)enumeration.nextElement();
			result = (Result)ht.get(node);
			// The reference node is always forced to status 1, since it matches itself by
			// definition.
			if(node.equals(refNode)) {
				result.setStatus(1);
				continue;
			}

			// Nodes that already errored keep status 2 and are not compared.
			if(result.getStatus() == 2 ) {
				// Error at node. 
				continue;
			}

			// Go through the result for rest of the nodes. 

			String data = (String)result.getResultInfoSet().firstElement();
			Trace.out(
				"==== Refdata:"+m_reqOsVer+ "Nodedata: "+ data);

			// The match is an exact string comparison. Example: if the reference is "5.10", a node
			// reporting "5.10" gets status 1 and a node reporting "5.9" gets status 3.
			boolean compStatus = data.equals(m_reqOsVer);
			if(compStatus) {

				// Versions match. 
				result.setStatus(1);
				Trace.out("==== Result status reset to op_successful");
			}
			else {

				// Versions do not match. 
				result.setStatus(3);
				Trace.out("==== Result status reset to vf_failed");
			}
		}

		// The overall status is recomputed from the rewritten node statuses. The return value is
		// still the collection status from checkOSVersion, not the outcome of the comparison.
		resultSet.setStatus();
		return cmdStatus;

	}


	/**
	  * Report the result of applied constraint the given node list.
	  */
	public void report(ResultSet resultSet)
	{
		// Writes one row per node with its found version and m_reqOsVer. Any status other than 1
		// or 3 is shown as an unknown version with a failed comment.
		ReportUtil.blankln();

		ReportUtil.println(s_msgBundle.getMessage(
			"1000", false,
			new String[] { CONSTRAINT_NAME }
		));


		ReportUtil.writeColHeaders(ReportUtil.NODENAME,
		ReportUtil.AVAILABLE,ReportUtil.REQUIRED,ReportUtil.COMMENT);

		Hashtable t = resultSet.getResultTable();
		String node;
		Result result;
		Enumeration e = t.keys();
		while(e.hasMoreElements()) {
			node = (String)e.nextElement();
			result = (Result)t.get(node);

			// 1: passed, 3: failed, otherwise error
			if(result.getStatus()==1){

				ReportUtil.writeRecord(
					node,
					(String)(result.getResultInfoSet().firstElement()),
					m_reqOsVer,
					ReportUtil.PASSED);
			}
			else if(result.getStatus()==3){

				ReportUtil.writeRecord(
					node,
					(String)(result.getResultInfoSet().firstElement()),
					m_reqOsVer,
					ReportUtil.FAILED);
			}
			else {
				// Error Result
				ReportUtil.writeRecord(
				node,
				ReportUtil.UNKNOWN,
				m_reqOsVer,
				ReportUtil.FAILED);
			}
		}

		// The pass or fail verdict follows the overall ResultSet status, not a count of the rows.
		// On failure the error nodes are listed after it.
		if(resultSet.getStatus()==1)
		{

			ReportUtil.printResult(s_msgBundle.getMessage(
				"1001", false,new String[] { CONSTRAINT_NAME }
			));
		}
		else {
			ReportUtil.printResult(s_msgBundle.getMessage(
				"1003", false,new String[] { CONSTRAINT_NAME }
			));

			ReportUtil.printErrorNodes(resultSet);
		}
	}


	/**
	 * Lists each node's found version without a requirement column. Errored nodes show as unknown.
	 */
	public void reportCompatibility(ResultSet resultSet)
	{
		ReportUtil.sureblankln();
		ReportUtil.sureprintln(s_msgBundle.getMessage(
			"1005", false,new String[] { CONSTRAINT_NAME }
		));

		ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,ReportUtil.OSVER);

		Hashtable t = resultSet.getResultTable();
		String node;
		Result result;
		Enumeration e = t.keys();
		while(e.hasMoreElements()) {
			node = (String)e.nextElement();
			result = (Result)t.get(node);

			String avl;
			if(result.getStatus()==1){
				avl = (String)(result.getResultInfoSet().firstElement());
			}
			else
			if(result.getStatus()==3){
				avl = (String)(result.getResultInfoSet().firstElement());
			}
			else {
				// Error Result
				avl = ReportUtil.UNKNOWN;
			}
			ReportUtil.surewriteRecord(node, avl);
		}

		// Message 1007 appears only when the table holds more than one node.
		if(t.size() > 1){
			ReportUtil.sureprintln(s_msgBundle.getMessage(
				"1007", false,new String[] { CONSTRAINT_NAME }
			));
		}
	}

	/**
	 * Every node except the reference node gets a row, with the reference version as the required
	 * value. Errored nodes are labelled mismatched along with real mismatches.
	 */
	public void reportCompatibility(
		String refNode, ResultSet resultSet)
	{

		ReportUtil.sureblankln();
		ReportUtil.sureprintln(s_msgBundle.getMessage(
			"1009", false,new String[] { CONSTRAINT_NAME, refNode }
		));

		ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,
		ReportUtil.AVAILABLE,ReportUtil.REF_STATUS,ReportUtil.COMMENT);

		Hashtable t = resultSet.getResultTable();
		String reqd = m_reqOsVer;
		String node;
		Result result;
		Enumeration e = t.keys();
		while(e.hasMoreElements()) {
			node = (String)e.nextElement();
			if(node.equals(refNode))
				continue;

			result = (Result)t.get(node);

			String avl;
			String comment;
			if(result.getStatus()==1){
				avl = (String)(result.getResultInfoSet().firstElement());
				comment = ReportUtil.MATCHED;
			}
			else
			if(result.getStatus()==3){
				avl = (String)(result.getResultInfoSet().firstElement());
				comment = ReportUtil.MISMATCHED;
			}
			else {
				// Error Result
				avl = ReportUtil.UNKNOWN;
				comment = ReportUtil.MISMATCHED;
			}

			ReportUtil.surewriteRecord(node, avl, reqd, comment);
		}


		// Only overall status 1 prints the passed message. Here no error-node list follows the
		// failed message.
		if(resultSet.getStatus()==1)
		{
			ReportUtil.sureprintln(s_msgBundle.getMessage(
				"1001", false,new String[] { CONSTRAINT_NAME }
			));
		}
		else 
		{
			ReportUtil.sureprintln(s_msgBundle.getMessage(
				"1003", false,new String[] { CONSTRAINT_NAME }
			));
		}
	}
}
