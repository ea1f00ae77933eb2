package oracle.ops.verification.framework.config;

import oracle.ops.verification.framework.engine.ResultSet;

/**
 * A constraint whose value can be compared between nodes (peer comparison).
 */
public interface PeerCompatible
{
    /**
     * Collects the value on every node of nodeList and compares it with the value on refNode
     * (or just collects it when refNode is null), leaving per-node results in resultSet.
     */
    boolean checkCompatibility(String[] nodeList, String refNode, ResultSet resultSet)
        throws InvalidConstraintDataException;

    /** Reports the comparison with the reference node. */
    void reportCompatibility(String refNode, ResultSet resultSet);

    /** Reports the values collected without a reference node. */
    void reportCompatibility(ResultSet resultSet);
}
