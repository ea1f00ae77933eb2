package oracle.ops.verification.framework.config;

/**
 * Common base of the named segments of verification data (admin data, constraint data).
 */
public abstract class DataSegment
{
    /** Name of the segment. */
    protected String m_name;

    protected DataSegment(String name)
    {
        // Stored as given; a null name is not rejected here.
        m_name = name;
    }
}
