package oracle.ops.verification.framework.storage;

/**
 * Shared detection strategy for GPFS: storage with the same signature is shared, as in
 * SharedStrategy.
 */
class GPFSSharedStrategy extends SharedStrategy
{
}
