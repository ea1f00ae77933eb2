/*
 * Checks whether a software package is present on each node, or how it compares with a required
 * version or range, and in peer mode whether each node's package status equals that of a reference
 * node. The qualifier chooses what the constraint holds: GTE keeps the first RefData entry, while
 * EXIST, COMPARE and INRANGE keep KeyData. GlobalExecution.checkPackage receives the whole
 * constraint and fills a ResultSet keyed by node name. checkCompatibility then rewrites each
 * node's status (1 matched, 2 error, 3 mismatched) and stores the reference node's status string
 * in m_refStatus, which reportCompatibility(refNode, ...) reads afterwards.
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

public class PackageConstraint extends Constraint
		implements PeerCompatible
{

	/**
	 * For GTE this is the first RefData value; for every other qualifier it is the KeyData value.
	 * It appears in every report heading.
	 */
	private String                                       m_reqPackage;

	/**
	 * Reference node's status string from the last peer check. It stays UNKNOWN until one runs, or
	 * if the reference node returned no info.
	 */
	private String                                       m_refStatus = ReportUtil.UNKNOWN;

	/**
	 * Display name from message 1055, shown in every report heading.
	 */
	private static String  CONSTRAINT_NAME =
			                s_msgBundle.getMessage("1055", false);


	/**
	 * Marked invalid, so applying or peer-checking a constraint built this way throws.
	 */
	public PackageConstraint( String quali, String fbaction, String val)
	{
		super("PACKAGE", quali, fbaction);
		m_reqPackage = val;
		setValid(false);
	}



	/**
	 * validate runs first and throws on malformed data, so no fields are read from an unchecked
	 * table.
	 */
	public PackageConstraint(Hashtable ht) throws InvalidConstraintDataException
	{
		super("PACKAGE");
		validate(ht);
		m_qualifier = (String)ht.get("Qualifier");
		m_fbAction = (String)ht.get("FallbackAction");

		// getFirstRefData is inherited from Constraint and reads the RefData entry.
		if(m_qualifier.equals("GTE")) {
			m_reqPackage = getFirstRefData();
		}
		else {
			m_reqPackage = (String)ht.get("KeyData");
		}

		setValid(true);
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer(getClass().getName());
		sb.append("[Qualifier: "+ m_qualifier);
		sb.append(", FallbackAction: " + m_fbAction);
		sb.append(", Package reqd: " + m_reqPackage+"]");
		return sb.toString();
	}


	/**
	  * Validates the given hashtable to determine whether, it is a valid
	  * constraint data set for PackageConstraint.
	  *
	  */
	public void validate(Hashtable ht) throws InvalidConstraintDataException
	{
		// Qualifier support, KeyData presence and INRANGE directives are all checked before the
		// entry count. The first failing rule decides which message is thrown.
		super.validate(ht);

		if(!((String) ht.get("Type")).equals("PACKAGE")){
			throw new InvalidConstraintDataException(
				"Constraint type does not match");
		}

		String quali = (String)ht.get("Qualifier");

		if(!quali.equals("EXIST") && !quali.equals("COMPARE") 
		&& !quali.equals("GTE") && !quali.equals("INRANGE") ) {
			throw new InvalidConstraintDataException(
				"Qualifier '"+quali+"' is not supported for "+getClass().getName());
		}
		// KeyData is required for every supported qualifier, including GTE, which takes its
		// requirement from RefData instead.
		if(!ht.containsKey("KeyData")){
			throw new InvalidConstraintDataException(
				"Missing KeyData");
		}

		if(quali.equals("INRANGE")) {
			if(!ht.containsKey("RefData")){
				throw new InvalidConstraintDataException(
					"Missing RefData");
			}
			// Each INRANGE directive is checked separately through the inherited
			// validateDirective, so one bad entry rejects the whole table.
			Vector rfVec = (Vector)ht.get("RefData");
			String [] directives = (String[])(rfVec.toArray(new String[rfVec.size()]));
			for(int i=0; i< directives.length; i++)
			{
				validateDirective(directives[i]);
			}
		}

		// INRANGE and GTE expect 5 entries, which adds RefData to the four common ones. The others
		// expect exactly 4. A GTE table without RefData fails here on the count because no
		// explicit check exists for it.
		int dsetlen = (quali.equals("INRANGE") || quali.equals("GTE") )? 5 : 4;

		if(ht.size()!=dsetlen){
			String errtxt = "Invalid data set for "+getClass().getName() +
				". EXPECTED: "+dsetlen+", FOUND: "+ht.size();
			throw new InvalidConstraintDataException(errtxt);
		}
	}


	public boolean applyConstraint(String[] nodeList, ResultSet rset)
		throws InvalidConstraintDataException
	{
		if(!isValid()){
			throw new InvalidConstraintDataException(
				"Can not apply invalid constraint");
		}

		GlobalExecution globalExec = new GlobalExecution();
		// Passes the whole constraint rather than one value, so checkPackage can read both the
		// qualifier and the requirement from it.
		return globalExec.checkPackage(nodeList, this ,rset);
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
		// Follows the same order as the OS version peer check: collect, verify the reference node,
		// then compare. Here the compared value is the first info string, such as a status, rather
		// than a version.
		Trace.out("Checking compatibility:"+this);

		if(!isValid())
		{
			throw new InvalidConstraintDataException(
				"Invalid constraint. Compatibility check can not proceed");
		}

		GlobalExecution globalExec = new GlobalExecution();
		boolean cmdStatus = globalExec.checkPackage(nodeList, this,resultSet);

		if(refNode==null || refNode.trim().length()==0)
		{
			// No reference node: nothing to compare against.
			return cmdStatus;
		}

		// A missing or errored reference node sets status 2 for the whole node list and returns
		// false.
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

		// Set the reference status from refnode

		if(refResult.getResultInfoSet().size()>0) {
			// An empty info set leaves m_refStatus at its previous value, which is UNKNOWN on a
			// fresh instance.
			m_refStatus = (String)refResult.getResultInfoSet().elementAt(0);
		}

		Trace.out("==== Reference data: "+ m_refStatus);


		// Verify other nodes with this
		Enumeration enumeration = ht.keys();
		String node;
		Result result;
		while(enumeration.hasMoreElements()){
			node = (String)enumeration.nextElement();
			result = (Result)ht.get(node);
			// The reference node is always marked matched; errored nodes keep status 2 and are
			// skipped.
			if(node.equals(refNode)) {
				result.setStatus(1);
				continue;
			}

			if(result.getStatus() == 2 ) {
				// Error at node. 
				continue;
			}

			// Go through the result for rest of the nodes. 
			String sPkgFound = ReportUtil.UNKNOWN;
			// Nodes with no info default to UNKNOWN. Example: if both the reference and a node
			// return empty info sets, both read UNKNOWN, they compare equal and the node gets
			// status 1.
			if(result.getResultInfoSet().size()>0) {
				sPkgFound = (String)result.getResultInfoSet().elementAt(0);
			}

			Trace.out(
				"==== Refdata:"+m_refStatus + "Nodedata: "+ sPkgFound);

			boolean compStatus = m_refStatus.equals(sPkgFound);
			if(compStatus) {

				// Status match. 
				result.setStatus(1);
				Trace.out("==== Result status reset to op_successful");
			}
			else {

				// Status do not match. 
				result.setStatus(3);
				Trace.out("==== Result status reset to vf_failed");
			}
		}

		// The overall status is recomputed from the rewritten statuses. The method still returns
		// the collection result from checkPackage.
		resultSet.setStatus();
		return cmdStatus;
	}


	/**
	  * Report the result of applied constraint the given node list.
	  */
	public void report(ResultSet rsltSet){

		// Writes one row per node with the package status and a pass, fail or unknown comment.
		ReportUtil.blankln();

		ReportUtil.println(s_msgBundle.getMessage(
			"1012", false,new String[] { CONSTRAINT_NAME,m_reqPackage }
		));

		ReportUtil.writeColHeaders_2eq(ReportUtil.NODENAME,ReportUtil.STATUS,ReportUtil.COMMENT);

		Hashtable ht = rsltSet.getResultTable();
		String node; String pkgStatus; String comment; Result result;

		Enumeration e = ht.keys();
		while(e.hasMoreElements()) {
			node = (String)e.nextElement();
			result = (Result)ht.get(node);

			// 1: passed, 3: failed, otherwise error
			if(result.getStatus()==1){

				// For a passed node the first info element is read without an emptiness guard.
				pkgStatus =(String)(result.getResultInfoSet().elementAt(0));
				comment = ReportUtil.PASSED;
			}
			else if(result.getStatus()==3){

				// A failed node with no info is shown as missing; otherwise its own status string
				// is shown.
				Vector vec = result.getResultInfoSet();
				if(vec.isEmpty() == true) {
					pkgStatus = ReportUtil.MISSING;
				}
				else {
					pkgStatus =(String)(result.getResultInfoSet().elementAt(0));
				}
				comment = ReportUtil.FAILED;
			}
			else {
				// Error Result
				pkgStatus = ReportUtil.UNKNOWN;
				comment = ReportUtil.UNKNOWN;
			}
			ReportUtil.writeRecord_2eq(node,pkgStatus,comment);
		}

		// The verdict messages name both the constraint and the required package. On failure they
		// are followed by the list of error nodes.
		if(rsltSet.getStatus()==1)
		{
			ReportUtil.printResult(s_msgBundle.getMessage(
				"1002", false,new String[] { CONSTRAINT_NAME,m_reqPackage }
			));
		}
		else {
			ReportUtil.printResult(s_msgBundle.getMessage(
				"1004", false,new String[] { CONSTRAINT_NAME,m_reqPackage }
			));

			ReportUtil.printErrorNodes(rsltSet);
		}

	}


	/**
	 * Status 3 is always shown as missing here, even when the node returned info.
	 */
	public void reportCompatibility(ResultSet resultSet)
	{
		ReportUtil.sureblankln();
		ReportUtil.sureprintln(s_msgBundle.getMessage(
			"1006", false,new String[] { CONSTRAINT_NAME,m_reqPackage }
		));

		ReportUtil.surewriteColHeaders(ReportUtil.NODENAME,ReportUtil.STATUS);

		Hashtable t = resultSet.getResultTable();
		String node;
		Result result;
		Enumeration e = t.keys();
		while(e.hasMoreElements()) {
			node = (String)e.nextElement();
			result = (Result)t.get(node);

			String instStatus;
			if(result.getStatus()==1){
				instStatus = (String)(result.getResultInfoSet().elementAt(0));
			}
			else
			if(result.getStatus()==3){
				instStatus = ReportUtil.MISSING;
			}
			else {
				// Error Result
				instStatus = ReportUtil.UNKNOWN;
			}
			ReportUtil.surewriteRecord(node, instStatus);
		}

		// Message 1008 is printed only when more than one node was checked.
		if(t.size() > 1){
			ReportUtil.sureprintln(s_msgBundle.getMessage(
				"1008", false,new String[] { CONSTRAINT_NAME,m_reqPackage }
			));
		}
	}

	/**
	 * Every node except the reference node gets a row, and m_refStatus fills the reference column,
	 * so checkCompatibility must have run on this same instance first.
	 */
	public void reportCompatibility(String refNode, ResultSet resultSet)
	{

		ReportUtil.sureblankln();
		ReportUtil.sureprintln(s_msgBundle.getMessage(
			"1010", false,new String[] { CONSTRAINT_NAME,m_reqPackage,refNode }
		));

		// Node Name, Status, Reference Status, Comment
		ReportUtil.surewriteColHeaders(
			ReportUtil.NODENAME,ReportUtil.STATUS,ReportUtil.REF_STATUS,ReportUtil.COMMENT);

		Hashtable ht = resultSet.getResultTable();
		String node; String sPkgFound; String comment; String cnStatus; Result result;

		Enumeration e = ht.keys();
		while(e.hasMoreElements()) {
			node = (String)e.nextElement();
			if(node.equals(refNode))
				continue;
			result = (Result)ht.get(node);

			// The found value defaults to UNKNOWN for empty info. Status 2 overrides it with
			// UNKNOWN and a mismatched comment.
			sPkgFound = ReportUtil.UNKNOWN;
			if(result.getResultInfoSet().size()>0) {
				sPkgFound = (String)result.getResultInfoSet().elementAt(0);
			}

			if(result.getStatus()==1){

				cnStatus = sPkgFound; comment = ReportUtil.MATCHED;
			}
			else
			if(result.getStatus()==3){

				cnStatus = sPkgFound; comment = ReportUtil.MISMATCHED;
			}
			else {
				// Error Result
				cnStatus = ReportUtil.UNKNOWN; comment = ReportUtil.MISMATCHED;
			}

			ReportUtil.surewriteRecord(node, cnStatus, m_refStatus, comment);
		}


		// Prints the same passed or failed messages as the OS check; no error-node list follows.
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
