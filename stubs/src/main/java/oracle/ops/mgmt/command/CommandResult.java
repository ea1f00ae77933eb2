package oracle.ops.mgmt.command;

/**
 * Stand-in for the outside library's CommandResult: status, output lines and error text of a
 * command. The raw form (as NativeSystem answers) is a first line holding the exit status
 * (0 = success) followed by the output lines.
 */
public class CommandResult
{
    private final boolean m_status;
    private final String[] m_result;
    private final String m_error;

    public CommandResult(String rawResult)
    {
        String[] lines = (rawResult == null) ? new String[0] : rawResult.split("\r?\n");
        m_status = lines.length > 0 && lines[0].trim().equals("0");
        m_result = (lines.length > 1) ? java.util.Arrays.copyOfRange(lines, 1, lines.length) : null;
        m_error = (m_status || m_result == null) ? null : String.join("\n", m_result);
    }

    public CommandResult(boolean status, String[] result, String error)
    {
        m_status = status;
        m_result = result;
        m_error = error;
    }

    public boolean getStatus()
    {
        return m_status;
    }

    /** Output lines; null when there were none. */
    public String[] getResultString()
    {
        return m_result;
    }

    public String getErrorString()
    {
        return m_error;
    }
}
