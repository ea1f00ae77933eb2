package oracle.ops.verification.resources;

/**
 * Marker for the message bundles of the Prvp facility (usage texts and command line errors).
 */
public interface PrvpMsgID
{
}
