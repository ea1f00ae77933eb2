package oracle.ops.mgmt.nativesystem;

/** Stand-in for the outside library's NativeResult: status and string answer of a native query. */
public class NativeResult
{
    private final boolean m_status;
    private final String m_result;

    public NativeResult(boolean status, String result)
    {
        m_status = status;
        m_result = result;
    }

    public boolean getStatus()
    {
        return m_status;
    }

    public String getStringResult()
    {
        return m_result;
    }
}
