package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.Command;

/** Stand-in for the outside library's RemoteResponseEvent: carries the command that answered. */
public class RemoteResponseEvent
{
    private final Command m_command;

    public RemoteResponseEvent(Command command)
    {
        m_command = command;
    }

    public Command getCommand()
    {
        return m_command;
    }
}
