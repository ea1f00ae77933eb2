package oracle.ops.verification.framework.engine;

import java.util.Collection;
import java.util.Vector;

/**
 * The result of one check on one node: a status and the information collected on the way.
 * Status: 1 passed, 2 error (could not run), 3 requirement not met, 4 ignored, 5 pending
 * (submitted, no answer yet), 0 not set.
 */
public class Result
{
    /**
     * One of the codes in the class comment; stays 0 when the no-argument constructor is used.
     */
    private int    m_status;

    /** Values found by the check, in the order they were added. */
    private Vector m_resultInfo = new Vector();

    /** Error messages or exceptions. */
    private Vector m_errorInfo  = new Vector();

    /** Trace texts or exceptions. */
    private Vector m_traceInfo  = new Vector();

    public Result()
    {
    }

    public Result(int status)
    {
        m_status = status;
    }

    public int getStatus()
    {
        return m_status;
    }

    public void setStatus(int status)
    {
        m_status = status;
    }

    /**
     * Sets the status only if it is a worse outcome than the current one, so a failure is
     * never overwritten by a pass: 1 (passed) < 4 (ignored) < 0/5 (no answer) < 3 < 2.
     */
    public void setStatusConditionally(int status)
    {
        // Example: status 3, then setStatusConditionally(1): rank 0 is not above 3, so 3 stays.
        // Equal ranks never replace each other, so 0 and 5 keep whichever came first.
        if (rank(status) > rank(m_status))
            m_status = status;
    }

    private static int rank(int status)
    {
        switch (status)
        {
        case 1:  return 0;
        case 4:  return 1;
        case 3:  return 3;
        case 2:  return 4;
        // 0, 5 and any unknown code all share rank 2.
        default: return 2;
        }
    }

    public static String resultStatusString(int status)
    {
        switch (status)
        {
        case 0:  return "NOT SET";
        case 1:  return "SUCCESSFUL";
        case 2:  return "FAILED";
        case 3:  return "VERIFICATION FAILED";
        case 4:  return "IGNORED";
        case 5:  return "PENDING";
        default: return "--ERROR--";
        }
    }

    public void addResultInfo(Object info)
    {
        m_resultInfo.add(info);
    }

    public Vector getResultInfoSet()
    {
        // The live Vector, not a copy: changes made through it show in this Result.
        return m_resultInfo;
    }

    public void addErrorInfo(Object error)
    {
        m_errorInfo.add(error);
    }

    /** Adds every element of errors (e.g. the exceptions of one node). */
    public void addErrorInfo(Collection errors)
    {
        m_errorInfo.addAll(errors);
    }

    public Vector getErrorInfoSet()
    {
        return m_errorInfo;
    }

    public void addTraceInfo(Object trace)
    {
        m_traceInfo.add(trace);
    }
}
