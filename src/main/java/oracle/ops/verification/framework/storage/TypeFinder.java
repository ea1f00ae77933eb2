package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;

/*
 * class TypeFinder
 *
 * behaviour:
 *   determines type of Storage Entity
 *   returns a new StorageInfo object
 *   throws StorageException if the type command could not be submitted
 */

class TypeFinder implements StorageConstants
{
  /*----------------------- private constants -----------------------------*/
  private static CommandHandler s_commandHandler = 
    CommandHandlerFactory.createCommandHandler();

  /*------------------------ package methods -----------------------------*/

  StorageInfo getStorageInstance(String path, String node) 
    throws StorageException
  {
    // A single type command for a single node.
    RemoteExecCommand typeCmd = 
        s_commandHandler.genTypeCmd(node, path);

    Command[] cmdArray = new Command[1];
    cmdArray[0] = typeCmd;
    boolean cmdSucc = false;

    try
    {
      Trace.out("about to get storage type");
      cmdSucc = (new ClusterCmd()).submit(cmdArray);
    }
    catch (ClusterException e)
    {
      Trace.out(">>ClusterException"+
                "[Thread:" + Thread.currentThread().getName() + 
                "]: " + e); 
      Trace.stackTrace(e);
      // ClusterException e already logged, won't rethrow, 
      // will report failure
    }

    // The parse casts typeCmd to VerificationCommand at run time.
    if (!cmdSucc)
    {
      Trace.out("ClusterCmd.submit failed ");
      throw new StorageException(StorageException.MSGID_TYPE_NOT_FOUND);
    }
    else
      return s_commandHandler.parseTypeResult((VerificationCommand)typeCmd, path);
  }
}
