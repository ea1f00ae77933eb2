package oracle.ops.verification.framework.network;

/**
 * Supplies the network command handler for this platform.
 */
class CommandHandlerFactory
{
    static CommandHandler createCommandHandler()
    {
        // Returns a new handler on every call; none is cached.
        return new sCommandHandler();
    }
}
