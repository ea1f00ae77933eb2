/*
 * Holds the node and port lists for a port availability task and prints its heading when run.
 * performTask traces, prints the heading and returns true. It does not read either list and adds
 * nothing to m_resultSet. Both lists are read only by toString.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskPortAvail extends Task
{
    private String[] m_nodeList;
    private String[] m_portList;

    /**
     * The shorter constructors pass a null MultiTaskHandler and an actionOnCompletion of 1. The
     * port list is set separately through setPortList.
     */
    public TaskPortAvail(String[] nodeList)
    {
        this(nodeList, null);
    }

    public TaskPortAvail(String[] nodeList, MultiTaskHandler multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, 1);
    }

    public TaskPortAvail(String[] nodeList,
        MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
        super(multiTaskHandler, actionOnCompletion);
        m_nodeList = nodeList;
    }

    public void setPortList(String[] portList)
    {
        m_portList = portList;
    }

    public void setNodeList(String[] nodeList)
    {
        m_nodeList = nodeList;
    }

    public boolean performTask()
    {
        Trace.out("Performing Port Availability Verification Task... ");
        ReportUtil.println(VerificationConstants.LSEP + s_msgBundle.getMessage("4650", false));
        return true;
    }

    /**
     * Shows both lists. A port list that was never set reaches strArr2List as null.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        sb.append("\n    PortList: " + VerificationUtil.strArr2List(m_portList));
        return sb.toString();
    }
}
