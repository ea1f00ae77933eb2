package oracle.ops.verification.framework.network;

/**
 * Constants shared by the network classes (none are needed beyond the type itself).
 */
public interface NetworkConstants
{
}
