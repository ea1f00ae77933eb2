package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A unit of verification work. Subclasses implement performTask() and leave their per-node
 * results in m_resultSet. A task may belong to a MultiTaskHandler (a stage), which runs it with
 * perform() and then looks at getActionOnCompletion(): 1 continue, 2 abort the handler on
 * failure, 3 call the handler's actionOnTaskError on failure, 4 always call its
 * actionOnTaskCompletion.
 */
public abstract class Task
{
    /** Prvf message bundle shared by all tasks. */
    protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /** Per-node results of this task. */
    protected ResultSet m_resultSet = new ResultSet();

    /** Handler that owns this task; may be null for a standalone task. */
    private MultiTaskHandler m_handler;

    private int m_actionOnCompletion;

    /**
     * actionOnCompletion is one of 1 to 4 from the class comment; handler may be null.
     */
    protected Task(MultiTaskHandler handler, int actionOnCompletion)
    {
        m_handler = handler;
        m_actionOnCompletion = actionOnCompletion;
    }

    /** Does the actual verification work; returns true on success. */
    public abstract boolean performTask();

    /**
     * Runs performTask() and then removes this task from its handler's current task set, so the
     * handler moves on to its next task. Returns the result of performTask().
     */
    public boolean perform()
    {
        // Traces the concrete subclass name on each run.
        Trace.out("Task::perform() " + getClass().getName());
        try
        {
            return performTask();
        }
        finally
        {
            // In finally so the task leaves the handler's set even when performTask() throws; a
            // standalone task skips this.
            if (m_handler != null)
                m_handler.removeFromCurrentTaskSet(this);
        }
    }

    public ResultSet getResultSet()
    {
        return m_resultSet;
    }

    public int getActionOnCompletion()
    {
        return m_actionOnCompletion;
    }
}
