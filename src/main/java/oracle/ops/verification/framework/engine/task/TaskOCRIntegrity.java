/*
 * Runs a chain of OCR consistency checks over a node list and records the outcome per node in the
 * inherited m_resultSet. performTask prints a heading, calls performOCRIntegrityChecks, and then
 * prints and returns the verdict of m_resultSet.allSuccess(). performOCRIntegrityChecks narrows
 * the working node array in stages: nodes with a CRS install, then nodes where CSS is not
 * local-only, then nodes whose ocrcheck results came back. The surviving nodes' reported values
 * must then agree on ID, version, total space and integrity. A stage that finds no usable node or
 * a disagreement marks every node still in the working array with status 2 and stops, so the later
 * checks are skipped.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskOCRIntegrity extends Task
{
    /**
     * Nodes requested for the check. performOCRIntegrityChecks only reads this array; filtering
     * happens on a local copy of the node list.
     */
    private String[] m_nodeList;
    /**
     * Keys are matched case-insensitively against each node's ocrcheck result table. A key that
     * matches none of the four is traced and otherwise ignored.
     */
    public static final String OCR_VERSION     = "Version";
    public static final String OCR_TOTAL_SPACE = "TotalSpace";
    public static final String OCR_ID          = "ID";
    public static final String OCR_INTEGRITY = "Integrity";
    /**
     * Integrity values are compared ignoring case, and only True passes. When nodes disagree, True
     * and False groups are printed, and nodes with any other value are not listed.
     */
    public static final String OCR_INTEGRITY_TRUE = "True";
    public static final String OCR_INTEGRITY_FALSE = "False";

    /**
     * The shorter constructors pass a null MultiTaskHandler and an actionOnCompletion of 1 on to
     * the full constructor.
     */
    public TaskOCRIntegrity(String[] nodeList)
    {
        this(nodeList, null);
    }

    public TaskOCRIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, 1);
    }

    public TaskOCRIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
        super(multiTaskHandler, actionOnCompletion);
        m_nodeList = nodeList;
    }

    public void setNodeList(String[] nodeList)
    {
        m_nodeList = nodeList;
    }
    /**
     * Returns the same verdict it prints. It is true only when every result in m_resultSet
     * succeeds, counting both the result sets uploaded from the remote checks and the status-2
     * entries added on failure.
     */
    public boolean performTask()
    {
        Trace.out("Performing OCR Integrity verification task... ");
        ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4039", false));
        performOCRIntegrityChecks();
        if (m_resultSet.allSuccess())
        {
            ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4207", false));
            return true;
        }
        else{
            ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4208", false));
            return false;}
    }

    // Check across Nodes in the list
    // If all nodes have CSS multi-instanced
    // If the same OCR file is used by all nodes.
    // If the same OCR version has been installed on all nodes in the list
    // If the same Total Physical Space is available in all disks
    // If the OCR integrity is reported as valid on all nodes
    // Print a friendly message indicating the result.
    void  performOCRIntegrityChecks(){
        ResultSet ocrCheckResultSet = new ResultSet();
        Vector failNodeVect = new Vector();
        Vector succNodeVect = new Vector();
        // Each table maps a reported value to the Vector of nodes that reported it, so one key
        // means all nodes agree. For example, versions {A=[n1,n2], B=[n3]} give size 2 and fail
        // the version check.
        Hashtable versionTable = new Hashtable();
        Hashtable idTable = new Hashtable();
        Hashtable totalSpaceTable = new Hashtable();
        Hashtable integrityTable = new Hashtable();

        Enumeration e = null;

        String correctVersion = null;
        GlobalExecution globalExec = new GlobalExecution();

        // m_resultSet is passed in, so anything this call records stays in the task outcome. A
        // null return ends the method with nothing further recorded here.
        String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList,m_resultSet);
        if (validNodeArr == null)  return;

        ResultSet isLocalOnlyResultSet = new ResultSet();

        ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4040", false));

        succNodeVect.clear();
        failNodeVect.clear();

        // The local-only probe results are uploaded into m_resultSet before being read, so each
        // node's probe outcome is part of the task result.
        globalExec.checkIsLocalOnly(validNodeArr, isLocalOnlyResultSet);
        Trace.out("\n>>>> TaskOCRIntegrity:: Upload isLocalOnlyResultSet >>>>\n" );
        m_resultSet.uploadResultSet(isLocalOnlyResultSet);
        Trace.out("AFTER CSS multi-instance verification ... ");


        Hashtable t = isLocalOnlyResultSet.getResultTable();
        e = t.keys();

        while (e.hasMoreElements())
        {
            String node = (String)e.nextElement();
            Result result = (Result)t.get(node);
            // Only status-1 results carry a Boolean first info element. Nodes with any other
            // status join neither list, so they are not marked here and stay in validNodeArr.
            if (result.getStatus() == 1)
            {
                boolean isLocalOnly = ((Boolean)result.getResultInfoSet().firstElement()).booleanValue();
                if(isLocalOnly){
                    failNodeVect.add(node);
                    Trace.out("CSS is probably configured as Local Instance Only on node: "+node);
                }else{
                    succNodeVect.add(node);
                    Trace.out("CSS correctly configured for multi Instance on node: "+node);
                }
            }
        }
        if (failNodeVect.size() != 0)
        {
            // If every node that responded is local-only, the whole working array is marked status
            // 2 and the OCR check is not run.
            if (succNodeVect.size() == 0)
            {
                ReportUtil.printError(s_msgBundle.getMessage("4041", false) + VerificationConstants.LSEP +
                                      s_msgBundle.getMessage("0007", false) +VerificationConstants.LSEP);
                m_resultSet.addResult(validNodeArr, 2);
                return;
            } else
            {
                ReportUtil.printWarning(s_msgBundle.getMessage("4042", false));
                ReportUtil.sureprintNodelist(failNodeVect);
                ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                ReportUtil.sureprintNodelist(succNodeVect);
                // With only some nodes local-only, the working array shrinks to the others. For
                // example, with n1..n3 and n2 local-only, ocrcheck runs on [n1, n3] and only n2 is
                // marked status 2.
                validNodeArr = (String[])succNodeVect.toArray(new String[succNodeVect.size()]);
                m_resultSet.addResult((String[])failNodeVect.toArray(new String[failNodeVect.size()]), 2);
            }
        }
        else
            ReportUtil.sureprintln(s_msgBundle.getMessage("4200", false) + VerificationConstants.LSEP);

        // Per-node results are uploaded before the overall status is tested, so they count even
        // when the check aborts next.
        globalExec.checkOCRIntegrity(validNodeArr, ocrCheckResultSet);

        Trace.out("\n>>>> TaskOCRIntegrity:: Upload ocrCheckResultSet >>>>\n" );
        m_resultSet.uploadResultSet(ocrCheckResultSet);

        Trace.out("TaskOCRIntegrity: After calling checkOCRIntegrity() ... ");
        // An overall status of 2 aborts the check and marks every working node as failed.
        if (ocrCheckResultSet.getStatus() == 2)
        {
            ReportUtil.printError(s_msgBundle.getMessage("4043", false) + VerificationConstants.LSEP);
            m_resultSet.addResult(validNodeArr, 2);
            return;
        }

        t = ocrCheckResultSet.getResultTable();
        e = t.keys();
        succNodeVect.clear();
        failNodeVect.clear();
	    String key = null;
        String val = null;
        // For each status-1 node, the first info element is a key/value Hashtable of ocrcheck
        // output. Each recognised key files the node under its value in the matching table.
        while (e.hasMoreElements())
        {
            String node = (String)e.nextElement();
            Result result = (Result)t.get(node);
            if (result.getStatus() == 1)
            {
                Trace.out("Checking \'ocrcheck\'"+ "output for node: '" + node + "'");
                succNodeVect.add(node);
                Hashtable rt = (Hashtable)result.getResultInfoSet().firstElement();
                Enumeration e_rt = rt.keys();
                while (e_rt.hasMoreElements())
                {
                    key = (String)e_rt.nextElement();
                    val = (String)rt.get(key);
                    Trace.out("\t"+key+"==>"+val);
                    if (key.equalsIgnoreCase(OCR_VERSION)){
                        VerificationUtil.updateResultMap(versionTable, val, node);
                    }else if (key.equalsIgnoreCase(OCR_TOTAL_SPACE)){
                        VerificationUtil.updateResultMap(totalSpaceTable, val, node);
                    }else if(key.equalsIgnoreCase(OCR_ID)){
                        VerificationUtil.updateResultMap(idTable, val, node);
			}else if(key.equalsIgnoreCase(OCR_INTEGRITY)){
				VerificationUtil.updateResultMap(integrityTable, val, node);}
                }
            } else
            {
                failNodeVect.add(node);
                Trace.out("OCR details couldn't be obtained from node: '" + node + "'");
            }
        }
        if (failNodeVect.size() == 0)
        {
            Trace.out("\'ocrcheck\' successfully run on all the nodes");
        } else
        {
            Trace.out("Failure in running \'ocrcheck\' on the nodes: "+ VerificationUtil.strVect2List(failNodeVect));
            ReportUtil.printError(s_msgBundle.getMessage("4044", false));
            ReportUtil.printNodelist(failNodeVect);

            // Failed nodes are only printed here, and their entries come from the uploaded result
            // set. The check goes on with the successful nodes unless there are none, in which
            // case every working node is marked status 2.
            if (succNodeVect.size() == 0)
            {
                m_resultSet.addResult(validNodeArr, 2);
                return;
            } else
            {
                ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                ReportUtil.sureprintNodelist(succNodeVect);
            }
        }

        Trace.out("Result of OCR Integrity check for nodes: " +
                  VerificationUtil.strVect2List(succNodeVect) + " >>>>>>");

        Trace.out("idTable.size() = " + idTable.size());
        // ID is the only value whose empty table is accepted: if no node reported an ID, the
        // method goes straight on to the version check. Two or more distinct IDs fail, and each ID
        // is listed with its nodes.
        if (idTable.size() == 1)
        {
            Trace.out("Same ID (\'" + idTable.keys().nextElement() + "\') obtained from all the nodes");
            ReportUtil.sureprintln(s_msgBundle.getMessage("4204", false));
        } else if (idTable.size() == 0)
        {
            ;// do nothing
        } else
        {
            ReportUtil.printError(s_msgBundle.getMessage("4046", false) + VerificationConstants.LSEP +
                                  s_msgBundle.getMessage("4209", false) + VerificationConstants.LSEP);
            e = idTable.keys();

            while (e.hasMoreElements())
            {
                key = (String)e.nextElement();
                String nodeList = VerificationUtil.strVect2List((Vector)idTable.get(key));
                ReportUtil.sureprintln(s_msgBundle.getMessage("4047", false, new String[]{key, nodeList}));
            }

            m_resultSet.addResult(validNodeArr, 2);
            return;
        }


        ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4201", false));
        // The version must be both uniform and equal, ignoring case, to the default from VDMUtil.
        // A single wrong version fails after printing the found and expected values.
        correctVersion = VDMUtil.getDefaultOCRVersion();
        if (versionTable.size() == 1)
        {
            String versionFound = (String)versionTable.keys().nextElement();
            Trace.out("Same Version ('" + versionFound + "') obtained from for all the nodes");
            if (!versionFound.equalsIgnoreCase(correctVersion))
            {
                ReportUtil.println(s_msgBundle.getMessage("4048", false, new String[]{versionFound}));
                ReportUtil.println(VerificationConstants.LSEP + s_msgBundle.getMessage("4210", false, new String[]{correctVersion}));
                m_resultSet.addResult(validNodeArr, 2);
                return;
            } else
            {
                Trace.out("Correct Version of OCR (\'" + versionFound + "\') found for all the nodes");
                ReportUtil.sureprintln(s_msgBundle.getMessage("4202", false, new String[]{versionFound}));
            }
        } else
        {
            // Any table size other than 1 lands here, including an empty table when no node
            // reported a Version. Each version is printed as matching or not matching the default,
            // and the check fails.
            ReportUtil.printError(s_msgBundle.getMessage("4049", false) + VerificationConstants.LSEP);
            e = versionTable.keys();

            while (e.hasMoreElements())
            {
                key = (String)e.nextElement();
                String nodeList = VerificationUtil.strVect2List((Vector)versionTable.get(key));

                if (key.equalsIgnoreCase(correctVersion))
                {
                    ReportUtil.sureprintln(s_msgBundle.getMessage("4050", false, new String[]{key, nodeList}));
                } else
                {
                    ReportUtil.sureprintln(s_msgBundle.getMessage("4051", false, new String[]{key, nodeList}));
                }
            }

            m_resultSet.addResult(validNodeArr, 2);
            return;
        }

        // Total space needs exactly one reported value. Zero values or several values fail, and
        // each value is listed with its nodes.
        if (totalSpaceTable.size() == 1)
        {
            String totalSpaceFound = (String)totalSpaceTable.keys().nextElement();
            Trace.out("Same total space ('" + totalSpaceFound + "') obtained from for all the nodes");
            ReportUtil.sureprintln(VerificationConstants.LSEP + s_msgBundle.getMessage("4205", false));
        } else
        {
            ReportUtil.printError(s_msgBundle.getMessage("4052", false) + VerificationConstants.LSEP +
                                  s_msgBundle.getMessage("4209", false) + VerificationConstants.LSEP);
            e = totalSpaceTable.keys();

            while (e.hasMoreElements())
            {
                key = (String)e.nextElement();
                String nodeList = VerificationUtil.strVect2List((Vector)totalSpaceTable.get(key));
                ReportUtil.sureprintln(s_msgBundle.getMessage("4053", false, new String[]{key, nodeList}));
            }

            m_resultSet.addResult(validNodeArr, 2);
            return;
        }
        // check that the OCR integrity is reported as true on all nodes
	if (integrityTable.size() == 1){
                String integrity = (String)integrityTable.keys().nextElement();
                if(!integrity.equalsIgnoreCase(OCR_INTEGRITY_TRUE)){
                        ReportUtil.printError(s_msgBundle.getMessage("4055", false)  + VerificationConstants.LSEP);
                        m_resultSet.addResult(validNodeArr, 2);
                        return;
                        }else{
                        ReportUtil.sureprintln(s_msgBundle.getMessage("4206", false));
                        }
                } else
                {
                    // Mixed or missing integrity values fail. This branch marks the working nodes
                    // at the end of the method instead of returning early.
                    ReportUtil.printError(s_msgBundle.getMessage("4056", false));
                    e = integrityTable.keys();
                while (e.hasMoreElements())
                {
                        key = (String)e.nextElement();
                        Vector keyVal_v = (Vector)integrityTable.get(key);
                        String nodeList = VerificationUtil.strVect2List(keyVal_v);
                        if(key.equalsIgnoreCase(OCR_INTEGRITY_TRUE))
                            ReportUtil.sureprintln(s_msgBundle.getMessage("4057", false, new String[]{nodeList}));
                        else if(key.equalsIgnoreCase(OCR_INTEGRITY_FALSE))
                             ReportUtil.sureprintln(s_msgBundle.getMessage("4058", false, new String[]{nodeList}));
                }
        m_resultSet.addResult(validNodeArr, 2);
    }
}


    /**
     * Describes the task by its requested node list only.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        return sb.toString();
    }
}
