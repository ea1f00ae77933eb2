package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.NodeStorageInfo;
import oracle.ops.verification.framework.storage.SharedStorageSet;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.ClassifierTable;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Verifies if a storage device is shared (accessible) across
 * all hosts specified on command line. 
 */
public class TaskSharedStorageAccess extends Task
{
   //----------------------------
   // var definition 
   //----------------------------
   protected String [] m_nodeList;
   protected String [] m_storageIDList;

   private boolean m_debugFlag;

   private boolean m_checkOCFS;
   private boolean m_checkWritableFS;

   private static int DISPLAY_NONE = 0;
   private static int DISPLAY_ERROR = 1;
   private static int DISPLAY_WARNING = 2;




   //----------------------------
   // Methods 
   //----------------------------

   public TaskSharedStorageAccess(String [] nodeList)
   {
      this(nodeList, null, 1);
   }

   public TaskSharedStorageAccess(String [] nodeList, MultiTaskHandler multiTaskHandler)
   {
      this(nodeList, multiTaskHandler, 1);
   }

   /**
    * @param nodeList the list of nodes on which the verification needs to performed
    * @param actionOnCompletion this specifies whether the program should exit or continue 
    *                           (on failure )
    */
   public TaskSharedStorageAccess(String [] nodeList, MultiTaskHandler multiTaskHandler, 
                                  int actionOnCompletion)
   {
      super(multiTaskHandler, actionOnCompletion);
      m_debugFlag = false;

      m_checkOCFS = false;
      m_checkWritableFS = true;

      m_nodeList = nodeList;

   }

   public void setStorageID(String storageID)
   {
      this.m_storageIDList = new String [] {storageID};
   }

   public void setStorageIDlist(String [] storageIDList)
   {
      this.m_storageIDList = storageIDList;
   }

   public void setNodeList(String [] nodeList)
   {
      m_nodeList = nodeList;
   }

   public void setCheckOCFS(boolean toCheck)
   {
      m_checkOCFS = toCheck;
   }

   public void setCheckWritableFS(boolean toCheck)
   {
      m_checkWritableFS = toCheck;
   }

   /**
    * Performs the Storage sharing verification on the nodes as specified by m_nodeList 
    * @return  true if the verification passed and false otherwise
    */
   public boolean performTask() 
   {
      boolean status = true;

      Trace.out("Performing SharedStorage Accessibility verification task... ");
      ReportUtil.sureprintln( VerificationConstants.LSEP + s_msgBundle.getMessage( "4059", false));

      Vector allSets = new Vector();

      // if storage id is not given
      if(null == m_storageIDList)
      {
         try
         {
            int numNodes = m_nodeList.length;
            NodeStorageInfo [] nodeInfoList = new NodeStorageInfo[numNodes];
            for(int i=0; i<numNodes; i++)
            {
               nodeInfoList[i] = new NodeStorageInfo(m_nodeList[i]);
            }
            VerifyStorage verifySt = new VerifyStorage();
            verifySt.findSharedStorage(nodeInfoList, allSets);
           
            // check there exists some discovery results
            int minNodesReq = (numNodes<2)? numNodes: 2;    
            // The threshold passed here is the node count itself, so discovery passes only if some
            // set spans every node, while printing below uses the smaller minNodesReq.
            status = isAnyShared(allSets, numNodes);
           
            // Per-node discovery errors are reported as warnings and do not by themselves change
            // the status.
            reportNodeInfoError(nodeInfoList);
            // print the discover storage sets
            printDiscoveryResult(allSets, minNodesReq);
         }
         catch(StorageException storeE)
         {
            status = false;
            Trace.out(storeE);
            ReportUtil.sureprintln(storeE.getMessage()); 
         }
      }
      else
      {
         int numStorage = m_storageIDList.length;
         // One thread per storage id, so every id is checked in parallel against the same node
         // list.
         Thread [] threadList = new StorageThread[numStorage];

         for(int i=0; i<numStorage; i++)
         {
            threadList[i] = new StorageThread(this, m_nodeList, m_storageIDList[i], m_checkOCFS, m_checkWritableFS);
            // The thread name carries the storage id so trace output can be matched to the id
            // being checked.
            threadList[i].setName("t_"+m_storageIDList[i]);
         }

         for(int i=0; i<numStorage; i++)
         {
            Thread t = threadList[i];
            Trace.out("==> Running "+t.getName());

            // All threads are started before any join, so checks overlap instead of running one
            // after another.
            t.start();
         }

         try 
         {
            for(int i=0; i<numStorage; i++)
            {
               threadList[i].join();
            }

         }
         catch(InterruptedException intE) 
         {
            Trace.out(intE);
            ReportUtil.printError( s_msgBundle.getMessage( "4060", false));
            status = false;
         }

         // Messages print in storage id order after all joins, so output from parallel threads is
         // not interleaved.
         for(int i=0; i<numStorage; i++)
         {
            StorageThread t = (StorageThread)threadList[i];
            t.printMessage();
            // Status is ANDed, so a single failing storage id fails the whole task.
            status &= t.getSucc();
         }
      }

      ReportUtil.sureblankln();
      ReportUtil.sureblankln();

      String nodeListStr = VerificationUtil.strArr2List(m_nodeList);
      String msg; 

      if (status)
      { 
          msg = s_msgBundle.getMessage( 
              "4099", false, 
              new String[] { nodeListStr });
          // The whole node list gets one shared result, since sharing is a property of the group
          // and not of a single node.
          m_resultSet.addResult(m_nodeList, 1);
      }
      else
      {
          msg = s_msgBundle.getMessage( 
              "4100", false, new String[] { nodeListStr });
          m_resultSet.addResult(m_nodeList, 2);
      }
      ReportUtil.sureprintln( msg);

      return status;
   }

   /**
    * isAnyShared 
    * check if any discovered storage set contains at least the threshold number of shared nodes 
    * 
    * @param sharedSets 
    * @param minNodesReq define if a discovered storage set is significantt 
    * @return true if there is at least one storage set contains at least the specific 
    *              number of nodes 
    */
   private boolean isAnyShared(Vector sharedSets, int minNodesReq)
   {
      // An empty vector of sets yields false.
      boolean retval = false;

      // for each storage info set
      for(Enumeration setEnum=sharedSets.elements(); setEnum.hasMoreElements();)
      {
         SharedStorageSet sharedSet = (SharedStorageSet)setEnum.nextElement();

         if(sharedSet.getNumNodes() >= minNodesReq)
         {  // such a storage info set exists
            retval = true;
            break;
         }
      }

      return retval;

   }


   /**
    * printDiscoveryResult 
    * print the discover storage sets
    * @param sharedSets 
    * @param minNodesReq the thresthold to determine a discovered storage set is significant
    */
   private void printDiscoveryResult( Vector sharedSets, int minNodesReq)
   {
      // for each storage info set
      for(Enumeration setEnum=sharedSets.elements(); setEnum.hasMoreElements();)
      {
         SharedStorageSet sharedSet = (SharedStorageSet)setEnum.nextElement();

         // Sets below the threshold are left out of the report but were still counted by
         // isAnyShared.
         if(sharedSet.getNumNodes() < minNodesReq)
         {          
            // not significment, skip it
            continue;
         }

         ReportUtil.sureblankln();
   
         ReportUtil.surewriteColHeaders( sharedSet.getTypeStr(),
             s_msgBundle.getMessage( 
                "8502", false,
                new String[] { String.valueOf(sharedSet.getNumNodes()) }));

         // for each storave info element in this set
         Enumeration storageEnum = sharedSet.getSharedSet().elements(); 

         // Groups nodes by path name; pathList keeps first-seen order because Hashtable iteration
         // order is not defined.
         Hashtable pathTable = new Hashtable();
         // record the order of the paths
         Vector pathList = new Vector();

         // collect the nodes for the shared paths
         Vector nodeList = null;
         while(storageEnum.hasMoreElements())
         {
            StorageInfo stInfo = (StorageInfo)storageEnum.nextElement();
            //for each storage info element in the set,
            // group nodes for a shared path together
            String key = stInfo.getName();
            
            nodeList = (Vector)pathTable.get(key);

            if(null == nodeList)
            {
               pathList.add(key);
               nodeList = new Vector();
               pathTable.put(key, nodeList);
            }

            // A node is listed once per path even if several entries report it.
            if(!nodeList.contains(stInfo.getNode()))
            {
               nodeList.add(stInfo.getNode());
            }
         }
         
         // for each shared path, print all the nodes for that path

         String path=null;
         Enumeration pathEnum = pathList.elements();

         String line = null;
         // don't repeat the path for all lines
         while(pathEnum.hasMoreElements())
         {
            path = (String) pathEnum.nextElement();
         
            nodeList = ( Vector)pathTable.get(path);

            // Node names are wrapped at 30 characters so the node column stays narrow; only the
            // first line of each path shows the path.
            Vector lines = spreadToLines(30,  nodeList," ");
            boolean pathNotPrinted = true;

            Enumeration lineEnum = lines.elements();

            while(lineEnum.hasMoreElements())
            {
               line = (String)lineEnum.nextElement();

               if(pathNotPrinted)
               {
                  Trace.out("path:"+path);
                  ReportUtil.surewriteRecord(path, line);
                  pathNotPrinted=false;
               }
               else
               {
                  ReportUtil.surewriteRecord("", line);
                  Trace.out(line);
               }
            }
         }
      }
   }

   /**
    * Spread a list of string into multiple lines with maxLen charactor to each line. 
    * 
    * @param maxChars maximum charactor limit for each string until it is end.
    * @param strList the list of string to be spread into lines 
    * @param seperator the sperator to be padded after each string in tokList 
    * @return A collection of strings which are divided onto each line
    */
   private static Vector spreadToLines(int maxChars, Collection strList, String seperator)
   {
      int curLen=0;
    
      int lastIndex=0;
      int numCharsLeft = maxChars;

      int sepSize = seperator.length();

      StringBuffer sb = null;
      
      // keep all the token list for all the columns
      Vector tempList = new Vector();

      // for the return result
      Vector resultLines = new Vector();

      Iterator strIter = strList.iterator();
      
      int cIndex=0;

      while(strIter.hasNext())
      {
         String curStr = (String)strIter.next();   
         
         curLen = curStr.length()+sepSize;


         // if no more char space to add more word
         if(numCharsLeft - curLen <=0 )
         {

            // create a new line
            sb = new StringBuffer();

            // append each word with seperator, then empty all the wordqueues 
            for(Iterator iter = tempList.iterator(); iter.hasNext();)
            {
               String str = (String)iter.next();
               
               // remove the element
               iter.remove();

               sb.append(str+seperator);
            }

            resultLines.add(sb.toString());


            // reset the number of char left.
            numCharsLeft = maxChars;  
         } 

         tempList.add(curStr);
         numCharsLeft -=curLen;
         cIndex++;
      }
      
      // Flushes the last partial line; an empty input gives an empty vector.
      Iterator iter = tempList.iterator();

      if(iter.hasNext())
      {
         sb = new StringBuffer();

         while(iter.hasNext())
         {
            String str = (String)iter.next();
      
            sb.append(str+seperator);
         }

         resultLines.add(sb.toString());
      }

      return resultLines;

   }

   /**
    * reportNodeInfoError 
    * 
    * @param nodeInfoList 
    */
   private void reportNodeInfoError( NodeStorageInfo[] nodeInfoList)
   {
      //extract all the errors
      Vector errList = new Vector();
      
      for(int i=0; i<nodeInfoList.length; i++)
      {
         errList.addAll(nodeInfoList[i].getResult().getErrorInfoSet());
      }

      reportStorageExceptions( errList, DISPLAY_WARNING);
   }

   /**
    * Reports an exception under an error header; multi-node exceptions are
    * reported grouped by message with their node lists.
    * 
    * @param e exception to be reported
    * @param subject the subject printed in the error header 
    */
   private void reportException(Exception e, String subject)
   {
      String className = e.getClass().getName();
      // The match is on the exact class name, so subclasses of MultiNodeException take the
      // single-message branch.
      String MULTINODE_EXCEPTION="oracle.ops.verification.util.MultiNodeException";
      ReportUtil.printErrorHeader(subject);
     
      if(MULTINODE_EXCEPTION.equals(className))
      {
         // report include repeated nodes message
       
         Collection errList = ((MultiNodeException)e).getThrowables();
         
         reportStorageExceptions( errList, DISPLAY_NONE);
      } 
      else // single message printing, since no repeated node in message
      {   
         ReportUtil.sureprintln(e.getMessage());
      }
   }

   /**
    * Groups the storage exceptions by message key and prints each message
    * once, followed by the list of affected nodes.
    * 
    * @param errList a collection of the exceptions to be reported
    * @param errorHeader one of DISPLAY_NONE, DISPLAY_ERROR or DISPLAY_WARNING  
    */
   private void reportStorageExceptions( Collection errList, int errorHeader)
   {
      // collection same type of exceptions
      ClassifierTable table = new ClassifierTable();

      // Every element must be a StorageException, or the cast throws ClassCastException.
      Iterator steIter = errList.iterator(); 

      while(steIter.hasNext())
      {
         StorageException ste = (StorageException)steIter.next();
         table.put(ste.getMessageKey(), ste);
      }  

      // print the error results for each groupe

      Collection superGroup = table.subGroups(); 
      Iterator grpIter = superGroup.iterator();

      while(grpIter.hasNext())
      {
         Collection subGroup = (Collection)grpIter.next();
         
         // print msg 
         steIter=subGroup.iterator(); 
         
         Vector nodeVect = new Vector();

         StorageException ste=null;

         while(steIter.hasNext())
         {
            // Only the last exception of the group supplies the printed message; all of the group
            // share one message key.
            ste=(StorageException)steIter.next();  
            nodeVect.add(ste.getNode());
         }

         // Groups come from added entries, so this is only a guard against empty groups.
         if(nodeVect.size() > 0)
         {
            if(DISPLAY_ERROR == errorHeader)
            {
               ReportUtil.printError(ste.getMessage()); 
               ReportUtil.sureprintNodelist(nodeVect); 
            }
            else if(DISPLAY_WARNING == errorHeader)
            {
               ReportUtil.printWarning(ste.getMessage()); 
               ReportUtil.sureprintNodelist(nodeVect); 
            }
            else
            {
               ReportUtil.sureprintln(ste.getMessage()); 
               ReportUtil.sureprintNodelist(nodeVect); 
            }
         }
      }
   }

   /**
    * a worker thread to verify one storage id 
    *
    */
   static class StorageThread extends Thread
   {
      protected String m_storageID;
      protected String [] m_nodeList;
      protected String m_message;
      private Exception m_exception;
      private boolean m_checkOCFS;
      private boolean m_checkWritableFS;
      
      private boolean m_isShared;
      private boolean m_isOCFS;
      private boolean m_isRoFsPath;

      public StorageThread(TaskSharedStorageAccess owner, String [] nodeList, String storageID,
                           boolean checkOCFS, boolean checkWritableFS)
      {
         this.owner=owner;
         // These reset values are overwritten below from the arguments; the result flags start
         // false so a thread that never ran reports failure.
         m_checkOCFS = false;
         m_checkWritableFS = false;
         m_isShared = false;
         m_isOCFS = false;
         m_isRoFsPath = false;

         this.m_checkOCFS = checkOCFS;
         this.m_nodeList = nodeList;
         this.m_storageID = storageID;
         this.m_checkWritableFS = checkWritableFS;

      }
      
      /**
       * @see Runnable#run()
       */
      public void run()
      {
         VerifyStorage verifySt = new VerifyStorage();

         try
         { 
            m_isShared=verifySt.isShared( m_storageID, m_nodeList);
         }
         catch(StorageException storeE)
         {
            Trace.out(" "+storeE);
            if ( null != storeE.getCause())
            {
               Trace.out("Cause: "+ storeE.getCause());
            }
            m_isShared=false;
            
            m_exception = storeE;
         }
         catch(MultiNodeException mne)
         {
            m_isShared=false;
            m_exception = mne;
         }

         try
         {
            if(m_isShared && m_checkOCFS)
            {
               // The OCFS check uses only the first node, on the basis that the storage is already
               // known to be shared.
               m_isOCFS = verifySt.isOCFS( m_nodeList[0], m_storageID);
            }
         }
         catch(StorageException storeE)
         {
            Trace.out(" "+storeE);
            if ( null != storeE.getCause())
            {
               Trace.out("Cause: "+ storeE.getCause());
            }
            m_isOCFS=false;
            
            // A later exception replaces one kept from the sharing check, but that check must have
            // succeeded to get here, so at most one is kept.
            m_exception = storeE;
         }

         // writable FS checking only applies to existing directories and files
         if(m_isShared  && m_checkWritableFS)
         {
            // This local File check runs on the machine running this task, not on the listed
            // nodes.
            File file = new File(m_storageID);

            if( file.isDirectory() || file.isFile())
            {
               // A read-only path only adds a warning; getSucc ignores it.
               if(! file.canWrite())  m_isRoFsPath = true;
            }
         }

      }

      protected boolean isShared()
      {
          return m_isShared;
      }
      protected boolean isOCFS()
      {
          return m_isOCFS;
      }
       
      protected boolean getSucc()
      {
          boolean succ = false;
          
          if(m_checkOCFS)
          {  // if ocfs, it has to be shared
             succ = isOCFS() && isShared();
          }
          else
          { // not ocfs check, success if shared is true
             succ = isShared();
          }

          return succ;
      }

      public void printMessage()
      {
         // Success messages print only when no exception was kept; otherwise the exception report
         // replaces them.
         if(null == m_exception)
         {
            if(m_isShared)
            {
               String msg = VerificationConstants.LSEP+
                            s_msgBundle.getMessage( "4061", false, new String [] {
                            m_storageID });

               // if check OCFS set, write stronger message
               if( m_checkOCFS && !isOCFS())
               {
                  msg +=VerificationConstants.LSEP;
                  msg += s_msgBundle.getMessage( "7019", false, new String [] {
                         m_storageID });
               }

               ReportUtil.sureprintln(msg);

               if(m_isRoFsPath)
               {
                  String warnMsg=
                      s_msgBundle.getMessage( "0033", false, new String []{
                                              m_storageID } );

                  ReportUtil.printWarning(warnMsg);

               }
            }
            else
            {
               String msg = VerificationConstants.LSEP+
                            s_msgBundle.getMessage( "4062", false, new String [] {
                                                m_storageID });

               ReportUtil.sureprintln(msg);
            }
         }
         else
         {
             owner.reportException(m_exception, m_storageID);
         }
      }

      // enclosing task, used to report exceptions
      private final TaskSharedStorageAccess owner;

   } // end of inner class

   //------------------------------
   // Accessory methods
   //------------------------------
   
   /**
    * isDebug
    *
    * @return returns true if the debug flag is set
    */
   private boolean isDebug()
   {
      return m_debugFlag;
   }

   /**
    * stringify the object
    * @return returns the string representation of the object.
    */
   public String toString()
   {
      StringBuffer sb  = new StringBuffer();
      sb.append ("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
      sb.append ("\n    StorageIDList: " + VerificationUtil.strArr2List(m_storageIDList));
      return sb.toString();
   }
    
}
