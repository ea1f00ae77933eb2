/*
 * Submits a batch of verification commands to the cluster and receives their remote responses as a
 * listener. submit gives each command's result status 5 and registers it under that command's node
 * in the result set. It does this before handing the whole array to ClusterCmd, so every node has
 * an entry even if submission fails. It then has the result set compute its status and reports
 * whether every result succeeded. Partial and complete responses go to the optional delegates, and
 * when a delegate is null the handler only traces the event. All public methods synchronize on the
 * handler instance.
 */
package oracle.ops.verification.framework.global;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.RemoteResponseEvent;
import oracle.ops.mgmt.cluster.RemoteResponseListener;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;

public class GlobalHandler implements RemoteResponseListener
{

   /**
    * Takes over partial responses when non-null; when null, this handler traces them itself.
    */
   RemoteResponseListener m_partialDataHandler;
   RemoteResponseListener m_completeDataHandler;

   public GlobalHandler()
   {
      this(null, null);

   }
   /**
    * One listener serves both partial and complete responses.
    */
   public GlobalHandler(RemoteResponseListener extlListener)
   {
      this(extlListener, extlListener);

   }
   public GlobalHandler(RemoteResponseListener partialDataHandler, RemoteResponseListener completeDataHandler)
   {
      	m_partialDataHandler = partialDataHandler;
      	m_completeDataHandler = completeDataHandler;

   }

   /**
   Registers a result for every command's node, submits the commands and returns
   whether all results in the result set are successful.
   */     
   public synchronized boolean submit(Command[] cmdArray, int timeLimit, ResultSet resultSet)
   {
   		int cmdCount = cmdArray.length;
   		
   		for(int i = 0; i < cmdCount; i++)
   		{
   			// Every element must be a VerificationCommand; any other Command type makes this cast
   			// throw ClassCastException.
   			VerificationCommand vfyCmd = (VerificationCommand)cmdArray[i];
   			String node = vfyCmd.getNodeName();
			Result result = vfyCmd.getResult();
			result.setStatus(5);
			resultSet.addResult(node, result);
   		}
   
   		boolean cmdResult = false;
		ClusterCmd clusterCmd = new ClusterCmd();

        try {
              // A ClusterException is only traced, so the method still goes on to compute the
              // status from the results registered above.
              cmdResult = clusterCmd.submit(cmdArray);
        } 
        catch (ClusterException e) 
        {
			Trace.out("GlobalHandler::EXCEPTION: " + "ClusterException[Thread:" + Thread.currentThread().getName() + "]: " +  e.getMessage());
        } 

		// Computed after submission so it reflects whatever the commands wrote into their results.
		resultSet.setStatus();
		
		if(resultSet.allSuccess()) return true;
		else return false;

	}

    public synchronized void partialDataReceived(RemoteResponseEvent e)
    {
		Trace.out("Entered GlobalHandler::partialDataReceived() [Thread:" + Thread.currentThread().getName() + "]");
		boolean cmdResult = false;
		// A delegate replaces the default handling entirely: the early return skips the success or
		// failure trace below.
		if(m_partialDataHandler!=null) 
		{
			m_partialDataHandler.partialDataReceived(e);
			return;
		}

		VerificationCommand vfyCmd = (VerificationCommand)e.getCommand();
   		Result result = vfyCmd.getResult();
   		String nodeName = vfyCmd.getNodeName();

		// status 1 denotes a successful operation
		if(result.getStatus()== 1) cmdResult = true;

		if(cmdResult)
		{   			
			Trace.out("GlobalHandler::partialDataReceived: " + "Operation was successful on node:" + nodeName + " [Thread:" + Thread.currentThread().getName() + "]");
		}
		else
		{
			Trace.out("GlobalHandler::partialDataReceived: " + "Operation failed on node:" + nodeName + " [Thread:" + Thread.currentThread().getName() + "]");
		}
    }

    public synchronized void completeDataReceived(RemoteResponseEvent e)
    {
		Trace.out("Entered GlobalHandler::completeDataReceived() [Thread:" + Thread.currentThread().getName() + "]");
		if (m_completeDataHandler!=null)
		{
			m_completeDataHandler.completeDataReceived(e);
			return;
		}

		Trace.out("GlobalHandler::completeDataReceived: " + "Complete data recevied [Thread:" + Thread.currentThread().getName() + "]");
    }

}
