/*
 * Reads the free space at a location on a node from the native system and records it in bytes. The
 * raw reply string is wrapped in a CommandResult. When its status is set and it has result
 * strings, the first string is read as a kilobyte count, converted and stored as Long result info
 * with status 1. An exception from the native call, a false status or missing result strings all
 * end with status 2 and false.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;

/**
 * This class is the specific Command object to get free space on a specified node.
 *
 * @see oracle.ops.verification.framework.command.VerificationCommand
 */
public class GetSpaceCommand extends VerificationCommand
{
    String m_location;

    /**********************************************************************
     * Default Constructor First initializes super class, then initializes
     * this object
     *
     * @param   nodeName   Node to run command on
     * @param   location   Location to get the free space of
     ***********************************************************************/
    public GetSpaceCommand(String nodeName, String location)
    {
        super(nodeName);
        m_location = location;
    }

    /**********************************************************************
     * Overridden execute method to get free space
     **********************************************************************/
    public boolean execute()
    {
        Result result = getResult();
        String retval = null;
        Trace.out("GetSpaceCommand:: Inside execute() [Thread:" +
                  Thread.currentThread().getName() + "]");

        result.addTraceInfo(
            "GetSpaceCommand::Inside execute() " +
            Thread.currentThread().getName());

        try
        {
            // Exceptions here add only trace info, not error info, before status 2 is set.
            retval = nativeSystem.getFreeSpace(m_node, m_location);
        }
        catch (Exception e)
        {
            result.addTraceInfo(
                "GetSpaceCommand::execute() " +
                "Exception calling native system");
            Trace.out(
                "GetSpaceCommand::execute() " +
                "Exception calling native system");
            result.setStatus(2);
            return false;
        }

        CommandResult commandResult = new CommandResult(retval);

        if (commandResult == null)
        {
            Trace.out(
                "GetSpaceCommand::execute() " +
                "Command failed!");
            result.addTraceInfo(
                "GetSpaceCommand::execute() " +
                "Command failed!");
            result.addErrorInfo(
                "GetSpaceCommand::execute() " +
                "Command failed!");
            result.setStatus(2);
            return false;
        }

        // Both conditions are needed, because the first result string is parsed below.
        if ( (commandResult.getStatus()) &&
             (commandResult.getResultString() != null) )
        {
            // Example: a first string "2048" gives 2048 * 1024 = 2097152 bytes. Only the first
            // string is read, and a non-numeric one makes Long.parseLong throw
            // NumberFormatException out of execute.
            String[] resArr = commandResult.getResultString();

            // Free space is reported in kilobytes; convert to bytes
            long longRetval = Long.parseLong(resArr[0]) * 1024;
		 
            Trace.out(
                "The free space at " + m_location +
                           " on node " +
                m_node + " is : " + Long.toString(longRetval) +
                " Bytes");
            result.addTraceInfo(
                "The free space at " + m_location + " on node " +
                m_node + " is : " + Long.toString(longRetval) +
                " Bytes");
            // Stored as a Long byte count, so callers compare bytes rather than kilobytes.
            result.addResultInfo(new Long(longRetval));
            result.setStatus(1);
            return true;
        }
        else
        {
            // Reached when the status is false or no result strings came back. The message goes to
            // trace, error info and trace info.
            Trace.out(
                "ERROR:GetSpaceCommand:: " +
                commandResult.getResultString());
            result.addErrorInfo(
                "ERROR:GetSpaceCommand:: " +
                commandResult.getResultString());
            result.addTraceInfo(
                "ERROR:GetSpaceCommand:: " +
                commandResult.getResultString());
            result.setStatus(2);
            return false;
        }
    }
}
