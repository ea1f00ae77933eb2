package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Platform-specific check for TaskClusterIntegrity. It groups CRS nodes by the node sequence each
 * one gets from olsnodes.
 */
public class sTaskClusterIntegrity {
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    static final String LSEP = System.getProperty("line.separator");
    static final String FSEP = System.getProperty("file.separator");
    private TaskClusterIntegrity m_genTask;

    /**
     * Constructor to use the parent object's service and data.
     */
    public sTaskClusterIntegrity(TaskClusterIntegrity genTask) {
        m_genTask = genTask;
    }

    /**
     * Perform the appropriate test.
     */
    public boolean performCheck() {

        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4750", false));
        ReportUtil.sureblankln();

        ResultSet resultSet = new ResultSet();
        String[] validNodeArr =
                 VerificationUtil.getNodesWithCRSInstall(m_genTask.m_nodeList,
                                                         m_genTask.m_resultSet);
        // With no CRS nodes, olsnodes is never run and the check fails.
        if(validNodeArr == null) return false; //nothing else to proceeed to!

        GlobalExecution globalExec=new GlobalExecution();

        // 1. Try to run olsnodes
        String crsHome = VerificationUtil.getCRSHome();
        String cmd = crsHome + FSEP +"bin"+FSEP+"olsnodes";
        Trace.out("==== Olsnodes command: "+cmd);


        // resultSet receives each node's execution status; the returned table holds each node's
        // raw output, keyed by node name.
        Hashtable olsnodesOutputHT = globalExec.runExeWithOutput(validNodeArr, cmd, resultSet);

        // 2. Try to map nodes into partitions, depending on the ordering of nodes.
        // The key of each partition is the node sequence reported by olsnodes.
        // There is no knowledge of # of partitions a priori

        Vector notRunVec = new Vector();
        Hashtable partHt = new Hashtable();

        // If 'm' partitions are found, we will have 'm' keys in the table.
        Hashtable ht = resultSet.getResultTable();
        // Hashtable key order is unspecified, so the order of nodes, and of partition numbers
        // below, can differ between runs.
        Enumeration enumeration = ht.keys();
        while(enumeration.hasMoreElements()) {

            String curNode = (String)enumeration.nextElement();
            Trace.out("==== Analyzing olsnodes output for node "+curNode);
            Result result = (Result)ht.get(curNode);
            if (result == null) {
                Trace.out("==== OLSNODE output not found for node "+curNode);
                m_genTask.getResultSet().addResult(curNode, 2);
                notRunVec.add(curNode);
                continue;
            }
            if (result.getStatus() == 1) {

                String exitStatus = VerificationUtil.fetchVerificationResult(
                                        (String)olsnodesOutputHT.get(curNode));

                // An execution status of 1 does not guarantee olsnodes exited with 0, so the exit
                // code parsed from the raw output is checked separately.
                if (!exitStatus.equals("0"))
                {
                    // since OLSNODE status may not correspond to exitStatus
                    // this check is required
                    Trace.out("==== Non-zero exit stauts(" +exitStatus
                              +") from Olsnodes for "+curNode);
                    notRunVec.add(curNode);
                    m_genTask.getResultSet().addResult(curNode, 2);
                    continue;
                }

                // 2.1 Get the nodelist returned from olsnodes (multi-valued)
                String[] outList = (String[])result.getResultInfoSet().firstElement();

                // 2.2 Create a unique partition-key by appending all items of outList
                String partKey = VerificationUtil.strArr2List(outList);
                Trace.out("==== Node sequence obtained for cluster integrity: " + partKey);

                // 2.3 Search the hashTable for this partition.
                Vector partMbrVec = (Vector) partHt.get(partKey);

                // 2.4 If the partition has not yet been found, set up a new partition
                if (partMbrVec == null) {
                    Vector newPartVec = new Vector();
                    newPartVec.add(new String(curNode));
                    partHt.put(partKey,newPartVec);
                }
                else {
                    // 2.5 We have a match, so add to this vector
                    partMbrVec.add(new String(curNode));
                }
            } //if
            else if (result.getStatus() == 2) {
                Trace.out("==== OLSNODE failed for node "+curNode);
                m_genTask.getResultSet().addResult(curNode, 2);
                notRunVec.add(curNode);
            } //if
            else { // any other status
                Trace.out("==== OLSNODE was not successful for node "+curNode);
                m_genTask.getResultSet().addResult(curNode, 2);
                notRunVec.add(curNode);
            }
        }
        // 3. Analyze partition info and print results.
        int numPart = partHt.size();

        // ------------------------ NO PARTITION FOUND -------------------------
        if (numPart == 0) {
            Trace.out("==== Number of partitions found "+numPart);
        }
        // ------------------------ GOOD CASE: NO FRAGMENTATION ----------------
        else if (numPart == 1) {
            String stmt1 = "";
            if(notRunVec.isEmpty())
            {
                Trace.out("==== Cluster integrity check: normal case");

                stmt1 = s_msgBundle.getMessage("4754", false);
            }
            else
            {
                Trace.out("==== Cluster integrity check: 1 partition, " +
                          "but did not run on "+notRunVec.size()+" nodes.");

                stmt1 = s_msgBundle.getMessage("4755", false);
            }
            // Regardless of scenario, we can print results of the one partition.
            // since 1 partition exists, this loop is executed exactly once.
            ReportUtil.writeColHeaders(ReportUtil.NODENAME);

            // The names printed come from the key, so this is the membership olsnodes reported,
            // not the list of nodes that ran it. Splitting on "," relies on the key being
            // comma-separated.
            for (Iterator it=partHt.keySet().iterator(); it.hasNext(); ) {
                String ndSeq = (String) it.next();
                String[] mbrNds = VerificationUtil.getTokensAsArray(ndSeq,",");
                for (int i=0; i<mbrNds.length; i++)
                    ReportUtil.writeRecord(mbrNds[i]);
            }

        }
        // ------------------------ BAD CASE: FRAGMENTATION ---------------------
        else { // numPart > 1
            // We have found multiple partitions, so report them.

            ReportUtil.sureprintln(s_msgBundle.getMessage("4756", false, new Object[] {new Integer(numPart)}));

            // these partitions have multiple members, so print in a nested table.
            int count=0;
            for (Iterator it=partHt.keySet().iterator(); it.hasNext(); ) {
                // Incremented before reading the key, so partitions are numbered from 1.
                count++; //incremented here, since the first event indicates start of count.
                ReportUtil.sureprintln(s_msgBundle.getMessage("4757",
                                             false, new Object[] {new Integer(count)} ));
                ReportUtil.surewriteColHeaders( ReportUtil.NODENAME);

                String ndSeq = (String) it.next();
                String[] mbrNds = VerificationUtil.getTokensAsArray(ndSeq,",");

                for (int i=0; i<mbrNds.length; i++)
                    ReportUtil.writeRecord(mbrNds[i]);

                ReportUtil.sureblankln();
            }// for

        }// else

        // 4. Finally record overall result for this task.
        boolean chkRes=false;
        String summaryStmt = "";
        // A single partition still fails if any node was unreachable or returned unusable output.
        if (numPart == 1 && notRunVec.isEmpty()) // exactly 1 partition and no unattempted nodes
        {

            // Reached only when no node was marked with status 2 above.
            m_genTask.getResultSet().setStatus(1);
            chkRes=true;
            summaryStmt = s_msgBundle.getMessage("4751", false);
            ReportUtil.sureblankln();
            ReportUtil.sureprintln(summaryStmt);
        }
        else // print failure
        {
            // Generate a summary message
            if(numPart > 1)
                summaryStmt = s_msgBundle.getMessage("4753",
                                            false, new Object[] {new Integer(numPart)});
            else
                summaryStmt = s_msgBundle.getMessage("4752",
                                             false) +" ";

            ReportUtil.sureblankln();
            ReportUtil.sureprint(summaryStmt);
            if(!notRunVec.isEmpty())
            {
                ReportUtil.sureprintln(s_msgBundle.getMessage("8101", false));
                ReportUtil.sureprintNodelist(notRunVec);
            }
        }
        ReportUtil.sureblankln();

        // FRAGMENTATION CASE: all checked nodes are marked as failed.
        if(numPart > 1)
        {
            // When the cluster is fragmented, every node that produced output is marked failed.
            // Nodes in notRunVec were already marked above, so they are excluded here.
            String[] ndsChecked =
                VerificationUtil.diffStringArr(validNodeArr,
                                (String[]) notRunVec.toArray(new String[notRunVec.size()]));

            m_genTask.m_resultSet.addResult(ndsChecked, // all checked nodes
                                          2);
            Trace.out("==== Cluster is fragmented. The following nodes will be marked as failed: "
                      + VerificationUtil.strArr2List(ndsChecked));
        }
        return chkRes;
    }

}
