/*
 * Checks cluster network connectivity by having a shared command handler build ping and
 * interface-query commands, submitting them in batches through GlobalHandler, and reading each
 * command's result back. Node reachability is checked from the local node or from a chosen source
 * node, filling a caller-supplied boolean array index by index. Subnet connectivity runs one
 * SubnetConThread per subnet; each calls checkNodeConByIP, which fills that subnet's ConMatrix and
 * may start further IPConThreads for the IPs the first node could not reach. All results are read
 * only after the threads are joined.
 */
package oracle.ops.verification.framework.network;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Class that verifies the network.
 *
 */
public class VerifyNetwork implements NetworkConstants
{
   /**
    * One handler, created once, is used by every instance and by every worker thread to generate
    * and parse commands.
    */
   private static CommandHandler s_commandHandler = CommandHandlerFactory.createCommandHandler();
   /**
    * Message bundle for the exception texts thrown by getInterfaceInfo.
    */
   private static MessageBundle s_msgBundle
                = VerificationUtil.getMessageBundle("Prvf");


   /*
    * Checks whether the target nodes are reachable from the local node.
    *
    */
   public boolean checkReachFromLocalNode(String [] nodeList, boolean [] nodeConArray)
   throws NetworkException
   {
      // Stays false unless areNodesAlive returns normally, so a partial-failure exception still
      // yields false even when the array marks some nodes reachable.
      boolean ret = false;
      ClusterCmd clusterCmd = new ClusterCmd();

      // The two arrays are parallel: entry i of nodeConArray reports nodeList[i].
      if (nodeConArray.length != nodeList.length)
      {
         Trace.out("arrays' lengths don't match");
         throw new NetworkException(NetworkException.DEFAULT_MSG);
      }

      // presume that all nodes are reachable.
      // mark the ones that are not in the following catch block.
      for (int i=0; i<nodeList.length; i++)
      {
         nodeConArray[i] = true;
      }


      try
      {
         // The result is returned as given. A node-level failure arrives as
         // RemoteFileOperationException and is turned into per-node flags below.
         ret = clusterCmd.areNodesAlive(nodeList, 3, null);
      }
      catch (ClusterException ce)
      {
         for (int i=0; i<nodeList.length; i++)
         {
            // A cluster-level failure marks every node unreachable before rethrowing, so the
            // caller's array is consistent even though the call throws.
            nodeConArray[i]=false;
         }
         Trace.out(ce);
         throw new NetworkException(NetworkException.FAILED_NODE_REACH_ALL, ce);
      }
      catch (RemoteFileOperationException re)
      {
         for (int i=0; i<nodeList.length; i++)
         {
            try
            {
               // A node counts as reachable only when the exception recorded no error message for
               // it. A node the exception does not know keeps the presumed true.
               nodeConArray[i] = (null == re.getErrorMessage(nodeList[i]));
               if (!nodeConArray[i])
                  Trace.out(nodeList[i] + " not reachable. ");
            }
            catch (NoSuchNodeException ne)
            {
               // we are iterating through nodeList
            }
         }
      }

      return ret;
   }

   public boolean checkReachFromSrcNode(String [] nodeList, boolean [] nodeConArray,
                                        String srcNode)
   {
      // Unlike the local check, every entry starts false and is set true only by a parsed
      // successful ping. An early return on submit failure therefore leaves all nodes unreachable.
      int nodeCount = nodeList.length;
      int numCmds = nodeCount;
      int i;

      // clear the result array
      for (i=0; i<nodeCount; i++)
      {
         nodeConArray[i] = false;
      }

      VerificationCommand[] cmdArray = new VerificationCommand[numCmds];

      for (i=0; i<nodeCount; i++)
      {
         // Command i pings nodeList[i] from srcNode, so command, node and result indexes stay
         // aligned.
         cmdArray[i] = s_commandHandler.genReachCmd(srcNode, nodeList[i]);
      }

      ResultSet resultSet = new ResultSet();
      boolean cmdSucc = new GlobalHandler().submit(cmdArray, 0, resultSet);
      Trace.out("cmdSucc=" + cmdSucc);
      if (! cmdSucc)
         return false;

      for (i=0; i<nodeCount; i++)
      {
         VerificationCommand vfyCmd = cmdArray[i];
         Result result = vfyCmd.getResult();
         // Only commands with status 1 are parsed; any other status leaves the node false.
         if (result.getStatus() == 1)
            nodeConArray[i] = s_commandHandler.parseConCmd(vfyCmd);
      }

      int numConnected = 0;
      for (i=0; i<nodeCount; i++)
      {
         if (nodeConArray[i])
            numConnected++;
      }

      // True only when every target was reached.
      return numConnected == nodeCount;
   }



   /**
    * Appends one ConMatrix per subnet to matrixList, in subnet order, and returns true only when
    * every matrix ends with status SUCCESSFUL.
    */
   public boolean checkSubnetCon(List subnetList, List matrixList)
   throws NetworkException
   {
   boolean retVal = true;
   Vector threadList = new Vector();
   String subnetId = null;
   InterfaceInfo inf = null;

   Iterator subnetIter = subnetList.iterator();
   while (subnetIter.hasNext())
   {
      Subnet subnet = (Subnet) subnetIter.next();
      int numInterfaces = subnet.getNumInterfaces();
      // Three parallel arrays, filled in the order getInterfaces yields the interfaces, so index i
      // names one interface's IP, node and name.
      String [] tempIPList = new String[numInterfaces];
      String [] tempNodeList = new String[numInterfaces];
      String [] tempInterfaceList = new String[numInterfaces];
        subnetId = subnet.getSubnet();
      Trace.out("\n Interfaces of subnet " + subnetId + ":");
      Iterator ifIter = subnet.getInterfaces().iterator();
      int i = 0;
      while (ifIter.hasNext())
      {
         inf = (InterfaceInfo) ifIter.next();
         Trace.out(inf);
         tempIPList[i] = inf.getIP();
         tempNodeList[i] = inf.getNode();
         tempInterfaceList[i] = inf.getName();
         i++;
      }
      Trace.out("\n");
      // one connectivity matrix per subnet
      ConMatrix matrix = new ConMatrix(subnetId, tempNodeList, tempIPList, tempInterfaceList);
      // The matrix is added before its thread runs. Callers see it in the list even though it is
      // filled in later by the thread.
      matrixList.add(matrixList.size(), matrix);

      threadList.add(new SubnetConThread(this, tempIPList, tempNodeList, subnetId, matrix));
   }

      Enumeration threadEnum = threadList.elements();
   // start one thread per subnet
      while (threadEnum.hasMoreElements() )
   {
      Thread t = (Thread)threadEnum.nextElement();
      Trace.out("==> Running " + t.getName());
      // All threads start before any is joined, so subnets are checked concurrently.
      t.start();
   }
   // Wait for pings to finish
   try
   {
      threadEnum = threadList.elements();
         while (threadEnum.hasMoreElements() )
         {
         Thread t = (Thread)threadEnum.nextElement();
         // Joining every thread ensures all matrices are final before their status is read below.
         t.join();
         }
   }
   catch(InterruptedException ex)
   {
         // An interrupt while waiting aborts the check with an exception instead of reading
         // half-filled matrices.
         throw new NetworkException(ex.getMessage(), ex, true);
   }

      threadEnum = threadList.elements();
    boolean subnetCon = false;
         while (threadEnum.hasMoreElements() )
   {
         SubnetConThread sct = (SubnetConThread)threadEnum.nextElement();
         ConMatrix matrix = sct.getMatrix();
      // Status comes from checkNodeConByIP: SUCCESSFUL only when the first node reached every IP.
      subnetCon = (ConMatrix.SUCCESSFUL == matrix.getStatus());
    if (!subnetCon)
      retVal = false;
   }
    Trace.out("CheckNodeConByNode returns " + retVal);
   return retVal;
   }





   // Fills the connectivity matrix of the given IPs. The first node pings all
   // IPs; if it does not reach all of them, the IPs it did not reach are checked
   // against each other in one thread per source IP.

   public boolean checkNodeConByIP(String [] IPList, String [] nodeList, ConMatrix matrix)
   {
      // The matrix is of the form
      //        N1  N2  N3  <=====NodeList
      // IP1  [b  b   b]
      // IP2  [b  b   b]
      // IP3  [b  b   b]
      boolean allConnected = false;
      // The matrix is changed in place.
      boolean[][] nodeConMatrix = matrix.getMatrixForChange();
      // Only the first row is guaranteed filled. Other rows are filled only for IPs that node 0
      // failed to reach, and only when there are at least two of them.
      int i = 0;
      int j = 0;
      // set them all to false;
      for (i = 0; i < IPList.length; i++)
      {
         for (j = 0; j < IPList.length; j++)
         {
            nodeConMatrix[i][j] = false;
         }
      }

      // Ask the first node in nodelist to ping all the IPs
      int numConnected = getRowConByIP(0, IPList, nodeList, nodeConMatrix[0]);
      if(numConnected == nodeList.length)
      {
         matrix.setStatus(ConMatrix.SUCCESSFUL, true);
         allConnected = true;
         Trace.out("Node " + nodeList[0] + "Connected to all.");
      }
      else
      {
         // Since there is one connection that will be false itself, reduce
         // the disconnected count
         matrix.setStatus(ConMatrix.FAILED, true);
         // Example with four IPs and row 0 = [false, true, false, false]: numConnected is 1, so
         // numDisconnected is 3. Because [0][0] is false, it drops to 2, matching the two indexes
         // (2 and 3) the loop below collects starting from i = 1.
         int numDisconnected = nodeList.length - numConnected;
         if(false == nodeConMatrix[0][0])
         {
            numDisconnected--;
         }
         Trace.out("NumDisConnected: " + numDisconnected + " to Node " + nodeList[0]);
         // Now that we know which nodes are connected and which are not,
         // loop through the nodes not connected and ping their services.
         if(numDisconnected > 1) // 1 means only the current node is present so not worth multithreading for that
         {
            // Each disconnected IP gets its own thread and its own result row sized to the
            // disconnected subset.
            IPConThread[] threadList = new IPConThread[numDisconnected];
            int[] disconToOriginalMap = new int[numDisconnected];
            String[] disconNodeList = new String[numDisconnected];
            String[] disconIPList = new String[numDisconnected];
            int disconIndex = 0;
            for (i = 1; i < nodeList.length;i++ )
            {
               // this node is not connected to the first node
               if(false == nodeConMatrix[0][i])
               {
                  // Maps a position in the disconnected subset back to its row and column in the
                  // full matrix. For the example above, this gives [2, 3].
                  disconToOriginalMap[disconIndex] = i;
                  disconNodeList[disconIndex] = nodeList[i];
                  disconIPList[disconIndex] = IPList[i];
                  disconIndex++;
               }
            }
            for (int srcIndex = 0; srcIndex < numDisconnected; srcIndex++)
            {
               // Each thread pings from its own source IP to every IP of the disconnected subset,
               // including itself.
               IPConThread t = new IPConThread(this, srcIndex, disconIPList, disconNodeList,
                                               new boolean[numDisconnected]);
               t.setName("IPConThread_" + disconIPList[srcIndex]);
               threadList[srcIndex] = t;
            }
            // Done for all nodes now start the threads
            for (i = 0; i < numDisconnected; i++)
            {
               Trace.out("Starting thread:" + threadList[i].getName());
               threadList[i].start();
            }
            // wait for the threads to finish.
            for (i = 0; i < numDisconnected; i++)
            {
               // An interrupted join is only traced. Collection still proceeds and may read a row
               // that thread has not finished.
               try{ threadList[i].join(); }catch(InterruptedException e)
               {
                     Trace.out(e.getStackTrace());
               }
            }
            // collect the results.
            for (i = 0; i < numDisconnected; i++)
            {
               boolean[] rowCon = threadList[i].getRowCon();
               int srcInOriginal = disconToOriginalMap[i];
               for(int j1 = 0; j1 < numDisconnected; j1++)
               {
                  int indexInOriginal = disconToOriginalMap[j1];
                  // Results land only in cells between two disconnected IPs. Cells between a
                  // disconnected IP and one that node 0 reached stay false.
                  nodeConMatrix[srcInOriginal][indexInOriginal] = rowCon[j1];
                  Trace.out(j1 + ">>Setting nodeConMatrix[" + srcInOriginal + "][" +
                            indexInOriginal + "] =" + rowCon[j1]);
               }
            }
         }
         }
      // False whenever row 0 is incomplete, even if the retries above show connectivity among the
      // remaining IPs.
      return allConnected;
   }


   /**
    * Collects one NodeInfo per node whose interface query succeeded. A NodeInfo is added to
    * nodeInfoList even when the method later throws for other nodes.
    */
   public int getInterfaceInfo(String [] nodeList, List nodeInfoList)
   throws NetworkException, MultiNodeException
   {
      int nodeCount = nodeList.length;
      int succNodeCount = 0;

      VerificationCommand[] cmdArray = new VerificationCommand[nodeCount];
      MultiNodeException mne = null;

      for (int j=0; j<nodeCount; j++)
         cmdArray[j] = s_commandHandler.genGetIfInfoCmd(nodeList[j]);

      ResultSet resultSet = new ResultSet();
      new GlobalHandler().submit(cmdArray, 0, resultSet);
      // Fails as a whole only when no command succeeded. Partial success falls through to the
      // per-node handling.
      if (!resultSet.anySuccess())
      {
         Trace.out("GlobalHandler failed");
         throw new NetworkException(s_msgBundle.getMessage("4080",false));
      }

      // get all the command object and parse node infos out of them
      for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++)
      {
         VerificationCommand vfyCmd = cmdArray[nodeIndex];
         Result result = vfyCmd.getResult();

         if (result.getStatus() == 1)
         {
            NodeInfo nodeInfo = s_commandHandler.decodeIfInfo(vfyCmd);
            nodeInfoList.add(nodeInfo);
            succNodeCount++;
         }
         else
         {
            // Each failed node gets its own exception, keyed by node name in one
            // MultiNodeException.
            NetworkException ne = new
               NetworkException(s_msgBundle.getMessage("6003",false,
                                                       new String [] { nodeList[nodeIndex] }));
            if (null == mne)
               mne = new MultiNodeException();
            mne.addThrowable(nodeList[nodeIndex], ne);
         }
      }

      // Thrown after the loop, so every successful node has already been added to the caller's
      // list.
      if (null != mne)
         throw mne;

      // Reached only when no node failed, so it equals nodeCount.
      return succNodeCount;
   }

   // Checks the connectivity from one IP of a list to all IPs of that list.
   static class IPConThread extends Thread
   {
      /**
       * Index of the source IP within m_IPList and m_nodeList, which hold only the disconnected
       * subset.
       */
      int m_srcIndex;
      String[] m_IPList;
      String[] m_nodeList;
      /**
       * Row array supplied by the creator and filled in place by run. Read it through getRowCon
       * only after join.
       */
      boolean[] m_nodeConArray;
      String    m_errMsg;
      private boolean m_succ;
      private final VerifyNetwork m_verifyNetwork;

      protected IPConThread(VerifyNetwork verifyNetwork, int srcIndex, String[] IPList,
                            String[] nodeList, boolean[] nodeConArray)
      {
         m_verifyNetwork = verifyNetwork;
         // Defaults are set and then overwritten with the arguments, so the final values are
         // always the arguments.
         m_srcIndex = -1;
         m_IPList = null;
         m_nodeList = null;
         m_nodeConArray = null;
         m_succ = false;
         m_srcIndex = srcIndex;
         m_IPList = IPList;
         m_nodeList = nodeList;
         m_nodeConArray = nodeConArray;
         m_succ = false;
      }

      protected boolean getResult()
      {
         return m_succ;
      }
      protected boolean[] getRowCon()
      {
         return m_nodeConArray;
      }
      protected int getSrcIndex()
      {
         return m_srcIndex;
      }
      public void run()
      {
         int numConnected = getRowConByIP(m_srcIndex, m_IPList,
                                          m_nodeList, m_nodeConArray);
         // Success means every IP in the subset, including the source itself, answered.
         if(numConnected == m_nodeList.length)
         {
            m_succ = true;
         }
         Trace.out("==> Result of getRowConByIP " + m_succ);
      }
   }// IPConThread


   // Checks the connectivity of all IPs of one subnet.
   static class SubnetConThread extends Thread
   {
      String  m_subnet;
      String[] m_IPList;
      String[]  m_nodeList;
      ConMatrix m_matrix;
      private final VerifyNetwork m_verifyNetwork;

      /**
       * Keeps the arrays built by checkSubnetCon, and hands the IP list to the matrix before the
       * thread runs.
       */
      SubnetConThread(VerifyNetwork verifyNetwork, String[] IPList, String[] nodeList, String subnet,
                      ConMatrix matrix)
      {
         m_verifyNetwork = verifyNetwork;
         m_matrix = null;
         m_IPList = IPList;
         m_nodeList = nodeList;
         m_subnet = subnet;
         m_matrix = matrix;
         // Sets the matrix's IP list at construction, so it is in place before the thread starts.
         m_matrix.setIPList(IPList);
      }

      public void run()
      {
         Trace.out("==> In run method of thread" + (Thread.currentThread().getName()));
         // Results are written only into m_matrix, and the caller reads them after join.
         m_verifyNetwork.checkNodeConByIP(m_IPList, m_nodeList, m_matrix);
      }

      protected ConMatrix getMatrix()
      {
         return m_matrix;
      }

      String getSubnet()
      {
         return m_subnet;
      }
   }// SubnetConThread

   /* Checks for connectivity via ping from one system ip to another system's ping.
   */
   private static int getRowConByIP(int srcIndex,
                                    String[] IPList, String[] nodeList, boolean[] nodeConArray)
   {
      // Returns how many IPs answered, not a boolean. Callers compare the count with the list
      // length themselves.
      int nodeCount = IPList.length;
      if( nodeCount > 0 )
         Trace.out("Entered getRowConByIP src = " + nodeList[srcIndex] + ":" + IPList[srcIndex]);
      // Clearing first means any IP whose command fails or is not parsed counts as unreachable.
      for (int i = 0; i < nodeCount; i++)
         nodeConArray[i] = false;
      VerificationCommand[] cmdArray = new VerificationCommand[nodeCount];

      for (int i = 0; i < nodeCount; i++)
         cmdArray[i] = s_commandHandler.genIPConCmd(nodeList[srcIndex], IPList[srcIndex], IPList[i]);
      ResultSet resultSet = new ResultSet();
      boolean cmdSucc = new GlobalHandler().submit(cmdArray, 0, resultSet);
      if(! cmdSucc)
      {
         Trace.out("GlobalHandler.submit failed");
         // A failed submission returns 0 with the whole row false.
         return 0;
      }

      for (int nodeIndex = 0; nodeIndex < nodeCount; nodeIndex++)
      {
         VerificationCommand vfyCmd = cmdArray[nodeIndex];
         Result result = vfyCmd.getResult();
         if (result.getStatus() == 1)
         {
            nodeConArray[nodeIndex] = s_commandHandler.parseConCmd(vfyCmd);
            Trace.out(IPList[srcIndex] + "->" + IPList[nodeIndex] + ":" + nodeConArray[nodeIndex]);
         }
       }

       int numConnected = 0;
       for (int i=0; i<nodeCount; i++)
       {
          if (nodeConArray[i])
             numConnected++;
       }
       Trace.out("RowConByIP:: return = " + (numConnected == nodeCount));
       // The traced value shows whether every IP was reached, but the caller receives only the
       // count.
       return numConnected;
    }
}
