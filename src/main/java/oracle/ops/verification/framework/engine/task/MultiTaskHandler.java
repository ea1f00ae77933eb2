package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

/**
 * Owner of a set of tasks (a stage) that runs them one by one and decides what happens when a
 * task fails or completes.
 */
public interface MultiTaskHandler
{
    /** Returns the tasks still to run. */
    Vector getCurrentTaskSet();

    /**
     * Task.perform() takes each task out of this set again after it has run.
     */
    void addToCurrentTaskSet(Task task);

    void addToCurrentTaskSet(Task[] tasks);

    /** Removes a task that has run from the set. */
    void removeFromCurrentTaskSet(Task task);

    /** Called for a failed task whose action on completion is 3; false stops the handler. */
    boolean actionOnTaskError(Task task);

    /** Called for a completed task whose action on completion is 4; false stops the handler. */
    boolean actionOnTaskCompletion(Task task);
}
