package oracle.ops.mgmt.nativesystem;

/** Stand-in for the outside library's SystemFactory: gives the NativeSystem of this (Unix) machine. */
public class SystemFactory
{
    public NativeSystem CreateSystem()
    {
        return new UnixSystem();
    }
}
