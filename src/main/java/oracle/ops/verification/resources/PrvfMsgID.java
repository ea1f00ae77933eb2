package oracle.ops.verification.resources;

/**
 * Marker for the message bundles of the Prvf facility (framework messages).
 */
public interface PrvfMsgID
{
}
