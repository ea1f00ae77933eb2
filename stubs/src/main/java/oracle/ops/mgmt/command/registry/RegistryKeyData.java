package oracle.ops.mgmt.command.registry;

/**
 * Stand-in for the outside library's RegistryKeyData: a Windows registry value to be read. This
 * machine has no registry, so nothing is ever read into it and its data stays null.
 */
public class RegistryKeyData
{
    private final String m_key;
    private final String m_subKey;
    private int m_dataType;

    public RegistryKeyData(String key, String subKey)
    {
        m_key = key;
        m_subKey = subKey;
    }

    public void setDataType(int type)
    {
        m_dataType = type;
    }

    public String getStringData()
    {
        return null;
    }
}
