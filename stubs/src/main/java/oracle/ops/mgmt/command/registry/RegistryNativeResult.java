package oracle.ops.mgmt.command.registry;

/**
 * Stand-in for the outside library's RegistryNativeResult: outcome of a registry read. It starts
 * as a failure, which is what every read is on a machine without a registry.
 */
public class RegistryNativeResult
{
    private boolean m_status;

    public boolean getStatus()
    {
        return m_status;
    }
}
