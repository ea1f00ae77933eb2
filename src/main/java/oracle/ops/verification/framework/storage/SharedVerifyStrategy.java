/*
 * Decides whether one storage name resolves to the same entity on every node of a list. isShared
 * repeats the name once per node and calls getStorageInfoByPath, which submits one info command
 * per node in a single cluster submit and parses each successful result into a StorageInfo. A
 * type-specific strategy then groups those results, and only a single group covering every node
 * counts as shared.
 */
package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.MultiNodeException;

class SharedVerifyStrategy
{

  private static CommandHandler s_commandHandler = 
    CommandHandlerFactory.createCommandHandler();
  /**
   * Compared against exact runtime class names, so a subclass of that exception would not count as
   * an unreliable signature.
   */
  private static final String s_UnreliableSignatureException = "oracle.ops.verification.util.UnreliableSignatureException";

  /*---------------------- protected methods ----------------------------*/
  protected boolean isShared(StorageInfo stInfo, String nodeList[]) 
    throws StorageException, MultiNodeException
  {
    boolean retVal = false;
    int type = stInfo.getType();
    String prefPath = stInfo.getName();
    String pathList[] = new String[nodeList.length];
    MultiNodeException mne = null;

    for (int i=0; i<nodeList.length; i++)
      pathList[i] = prefPath;

    Trace.out("about to call getStorageInfo(3 args)");
    // Nodes whose command failed or gave nothing parseable are simply absent here, so this list
    // can be shorter than nodeList.
    Vector stList = getStorageInfoByPath(pathList, type, nodeList);
    if (stList.size() > 0)
    {
      SharedStrategy strategy = 
          sStrategyProvider.getSharedStrategy(type);
  
      Vector superSet = new Vector();
      try 
      {
        // A MultiNodeException is held rather than thrown at once, because whatever groups were
        // already placed in superSet still decide the answer below.
        strategy.findShared(stList, superSet);
      }
      catch (MultiNodeException e)
      {
        Trace.out("MultiNodeException occured");
        mne = e;
      }

      int numStorages = 0;

      for(Enumeration e = superSet.elements(); e.hasMoreElements();)
      {
        // Only the first group's size is read; with an empty superSet numStorages stays 0 and the
        // check below fails.
        numStorages = ((SharedStorageSet)e.nextElement()).getSharedSet().size();
        break;
      }

      Trace.out("superSet size = " + superSet.size());
      Trace.out("numStorages = " + numStorages);

      // For nodes {a,b,c}: one group of 3 gives true; one group of 2, or two groups of any size,
      // gives false.
      if (1 == superSet.size() && 
          nodeList.length == numStorages) 
        retVal = true;
      else 
      {
        retVal = false;
        if (null != mne)
        {
          // With no group at all the failure is the only result, so it goes to the caller.
          if (superSet.size() == 0) 
          {
            throw mne;
          }
          else if (superSet.size() == 1) 
          {
            // rethrow unless one of the collected exceptions is an
            // unreliable signature exception
            boolean badSig = false;
            // With one incomplete group, an unreliable signature among the collected throwables
            // turns the failure into a plain false. With two or more groups the exception is
            // dropped and false is returned.
            for (Iterator expIter = mne.getThrowables().iterator();
                expIter.hasNext() && !badSig;)
            {
              String className = expIter.next().getClass().getName();
              if (s_UnreliableSignatureException.equals(className))
               badSig = true;
            }
            if (!badSig)
              throw mne;
          }
        }
      }

      if (!retVal)
        Trace.out("number of shared groups: " + superSet.size());
     
      return retVal;
    }
    else
    {
      Trace.out("No instances found, storage: " + stInfo.getName());
      // An empty result means no node returned usable info, which is reported as storage not found
      // rather than as false.
      throw new StorageException(StorageException.MSGID_STORAGE_NOT_FOUND);
    }
  }

  /*---------------------- package methods ------------------------------*/
  Vector getStorageInfoByPath(String pathList[], int type, String nodeList[])
    throws StorageException
  {
    String node = null;
    String path = null;

    int numNodes = nodeList.length;
    boolean cmdSucc = false;
    Command remCmd = null;
    Command[] cmdArray;
    StorageInfo st;
    Vector stList = new Vector();

    cmdArray = new Command[numNodes];

    /*
     * build a list of commands targeted for each different node
     */
    for (int i=0; i<nodeList.length; i++)
    {
      node = nodeList[i];
      path = pathList[i];
      // pathList must have at least nodeList.length entries, and cmdArray[i] stays tied to node i
      // for the status loop below.
      cmdArray[i] = s_commandHandler.genInfoCmd(node, type, path);
    }

    /*
     * submit the commands to the cluster
     */
    try
    {
      Trace.out("_st_:about to gather stinfo");
      cmdSucc = (new ClusterCmd()).submit(cmdArray);
    }
    catch (ClusterException e)
    {
      Trace.out("_st_:>>ClusterException"+
                "[Thread:" + Thread.currentThread().getName() + 
                "]: " + e);
    }

    if (!cmdSucc)
     Trace.out("_st_:ClusterCmd.submit failed ");

    // Each command's own status is still checked even when submit returned false or threw, so
    // partial success yields partial results.
    for (int i=0; i<nodeList.length; i++)
    {
      node = nodeList[i];
      path = pathList[i];
      /*
       * Check the status of the remote command; if it failed,
       * trace its output, otherwise parse the storage info
       */
      remCmd = cmdArray[i];
      if (!remCmd.getStatus())
      {
        Trace.out("_st_:Failed getting info from:" + node + ":" + path);
        String errLines[] = remCmd.getCommandResult().getResultString();
        if (null != errLines)
        {
          for (int k=0; k<errLines.length; k++)
            Trace.out("_st_:>>" + errLines[k]);
        }
      }
      else
      {
        st = s_commandHandler.parseInfoResult((RemoteExecCommand) remCmd, type, path);
        if (null != st)
          stList.add(st);
        else
          Trace.out("_st_:Failed to get info from:" + node + 
                     ":" + path);
      }
    }

    return stList;
  }

}
