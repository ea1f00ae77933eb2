package oracle.ops.verification.framework.storage;

/**
 * Supplies the storage command handler for this platform.
 */
class CommandHandlerFactory
{
    static CommandHandler createCommandHandler()
    {
        // Returns a new handler on every call; none is cached.
        return new sCommandHandler();
    }
}
