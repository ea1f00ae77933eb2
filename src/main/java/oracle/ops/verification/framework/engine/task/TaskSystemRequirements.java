/*
 * Runs the product-specific system requirement checks on a node list. performTask picks a
 * constraint branch from the product name and fetches the constraint data segment from the shared
 * VerificationDataManager. It applies each Constraint in the branch, in order, to the nodes,
 * merging each constraint's results into the task's result set and printing its report. Setters
 * must be called before performTask, and setProduct above all, because a null or blank product
 * ends the task at once; performTask reads only the node list and the product.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.Constraint;
import oracle.ops.verification.framework.config.ConstraintDataSegment;
import oracle.ops.verification.framework.config.InvalidConstraintDataException;
import oracle.ops.verification.framework.config.InvalidDataSegmentException;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.config.VerificationDataManager;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * <DT><B>Purpose</B><DD><I>
 * Verify all system check points based on product type.
 * </I><DT><B>Responsibilities</B><DD><I>
 * GIVEN:
 *      - a nodelist and the type of product to be installed.
 *      - Given product type, run the constraint checks registered
 *        for that product.
 * </I>
 */
public class TaskSystemRequirements extends Task
{
    private String [] m_nodeList;
    private String m_product;
    private String m_release;
    private String [] m_CFSstorageLocation;
    private String m_OCRlocation;
    private String m_VdiskLocation;
    private String m_CRSHomeLocation;
    private String m_OracleHomeLocation;

    /**
     * Delegates with no handler and completion action 1; Task decides what both mean.
     */
    public TaskSystemRequirements(String[] nodeList)
    {
        this(nodeList, null, 1);
    }

    public TaskSystemRequirements(String[] nodeList, MultiTaskHandler handler )
    {
        this(nodeList, handler, 1);
    }

    /**
     * Keeps the caller's array as given; setNodeList later swaps in a different array.
     */
    public TaskSystemRequirements( String[] nodeList,
                                   MultiTaskHandler handler,
                                   int actionOnCompletion) {
        super(handler, actionOnCompletion);
        m_nodeList = nodeList;
    } // public TaskSystemRequirements

    public void setCFSstorageLocation( String[] storageLocation ) {
        m_CFSstorageLocation = storageLocation;
    }

    public void setCRSHomeLocation(String crsHomeLocation)
    {
        m_CRSHomeLocation = crsHomeLocation;
    }

    public void setOracleHomeLocation  (String oracleHomeLocation  ) {
        m_OracleHomeLocation = oracleHomeLocation;
    }

    public void setOCRlocation(String ocrLocation) {
        m_OCRlocation = ocrLocation;
    }

    public void setVdiskLocation(String vdiskLocation) {
        m_VdiskLocation = vdiskLocation;
    }

    public void setProduct(String product) {
        m_product=product;
    }
    public void setRelease(String rel) { m_release = rel; }

    public void setNodeList(String[] nodelist) {  m_nodeList = nodelist; }

    /**
     * Returns true only when every constraint in the branch gave status 1 and no data exception
     * was thrown. Each early exit records status 2 for every node and returns false without
     * printing the closing summary.
     */
    public boolean performTask()
    {
        Trace.out("Performing System Requirements Verification Task... ");
        String branchName;
        ResultSet rsltSet;
        Vector constraints = null;
        Constraint con = null;
        VerificationDataManager vdm = VerificationDataManager.getInstance();
        ConstraintDataSegment cds = null;

        boolean anyFailure = false;

        // Because of trim, a whitespace-only name such as "  " is rejected just like an empty one.
        if (m_product == null || m_product.trim().length() <= 0)
        {
            Trace.out("==== ERROR: Null or empty product-name in TaskSystemRequirements");
            ReportUtil.sureprintln(s_msgBundle.getMessage("4701", false));
            // Status 2 is recorded for the whole node list, so every node shows a result even
            // though no constraint ran.
            m_resultSet.addResult(m_nodeList, 2);
            return false;
        }

        ReportUtil.sureprintln(VerificationConstants.LSEP
                              +s_msgBundle.getMessage("4700", false)
                              +" '"+m_product+"'...");

        // The name "crs", in any case as the parser accepts it, selects the CRS branch. Any other
        // non-blank product uses the database branch.
        if (m_product.equalsIgnoreCase("crs"))
            branchName = VDMUtil.getSysReqBranchNameForCrs();
        else
            branchName = VDMUtil.getSysReqBranchNameForDatabase();

        try
        {
            // The segment is looked up under the fixed name constraint_data and cast to
            // ConstraintDataSegment.
            cds = (ConstraintDataSegment)vdm.getDataSegment("constraint_data");

            // no constraint data available
            if (cds==null)
            {
                Trace.out("==== ERROR: NULL CDS returned from VDM");
                ReportUtil.sureprintln(s_msgBundle.getMessage("4703", false));
                m_resultSet.addResult(m_nodeList, 2);
                return false;
            }

            // Only a null branch is treated as unregistered; an empty Vector skips the loop,
            // leaves anyFailure false and the task reports success.
            constraints = cds.getBranch(branchName);
            // no checks defined for this product
            if(constraints == null)
            {
                Trace.out("No checks registered for this product.");
                ReportUtil.sureprintln(s_msgBundle.getMessage("4702", false));
                m_resultSet.addResult(m_nodeList, 2);
                return false;
            }

            for(int i = 0;i< constraints.size();i++) {
                // A fresh ResultSet per constraint keeps one constraint's status from leaking into
                // the next check before it is merged into m_resultSet.
                rsltSet = new ResultSet();

                con = (Constraint) constraints.elementAt(i);
                Trace.out("About to apply constraint: "+con);
                con.applyConstraint(m_nodeList, rsltSet);
                // Example: with three constraints where the second returns status 2, anyFailure
                // becomes true, yet the third still runs and all three result sets are uploaded.
                if (rsltSet.getStatus() != 1)
                    anyFailure = true;
                m_resultSet.uploadResultSet(rsltSet);
                con.report(rsltSet);
            }
        }
        catch(InvalidDataSegmentException e)
        {
            // Either data exception stops the loop; results already uploaded stay, later
            // constraints are skipped, and the failure summary below still prints.
            Trace.stackTrace(e);
            ReportUtil.sureprintln("ERROR: "+ e.getMessage());
            anyFailure = true;
        }
        catch(InvalidConstraintDataException e)
        {
            Trace.stackTrace(e);
            ReportUtil.sureprintln("ERROR: "+ e.getMessage());
            anyFailure = true;
        }
        ReportUtil.sureblankln();
        // The summary message is chosen by anyFailure alone and names the product in quotes.
        if (!anyFailure)
        {
            ReportUtil.sureprintln(
              s_msgBundle.getMessage("4704",
                                     false)
                           +" '"+m_product+"'");
        }
        else
        {
            ReportUtil.sureprintln(
                    s_msgBundle.getMessage("4705",
                                            false)
                    +" '"+m_product+"'");
        }
        return !anyFailure;
    }
    /**
     * Builds a multi-line trace description with each field on its own line, indented four spaces.
     */
    public String toString()
    {

        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " +  VerificationUtil.strArr2List(m_nodeList));
        sb.append("\n    Product: " + m_product);
        sb.append("\n    Release: " + m_release);
        sb.append("\n    CFSstorageLocation: " + VerificationUtil.strArr2List(m_CFSstorageLocation));
        sb.append("\n    OCRLocation: " + m_OCRlocation);
        sb.append("\n    CRSHomeLocation: " + m_CRSHomeLocation);
        sb.append("\n    OracleHomeLocation: " + m_OracleHomeLocation);

        return sb.toString();
    }
}
