package oracle.ops.mgmt.command;

/** Stand-in for the outside library's Command: something ClusterCmd can run on a node. */
public interface Command
{
    /** Runs the command; true on success. */
    boolean execute();

    /** True iff the last run succeeded. */
    boolean getStatus();

    CommandResult getCommandResult();
}
