package oracle.ops.mgmt.cluster;

/**
 * Stand-in for the outside library's Version: a software release. new Version() is the current
 * release (10.2.0.1.0); get92Version() selects the pre-10g vendor clusterware.
 */
public class Version
{
    final String m_version;

    public Version()
    {
        this("10.2.0.1.0");
    }

    private Version(String version)
    {
        m_version = version;
    }

    public static Version get92Version()
    {
        return new Version("9.2.0.0.0");
    }
}
