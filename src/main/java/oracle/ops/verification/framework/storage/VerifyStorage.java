package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.util.MultiNodeException;

public class VerifyStorage implements StorageConstants {
    private static CommandHandler s_commandHandler = CommandHandlerFactory.createCommandHandler();
    private static final String s_ExecutableNotFoundException = "oracle.ops.verification.util.ExecutableNotFoundException";
    private static final String s_AccessDeniedException = "oracle.ops.verification.util.AccessDeniedException";
    
    // List of exceptions associated
    // with the operation
    Vector m_exceptionList = new Vector();
    

    /**
     * This method determines if the file system is shared on the nodes specified.
     * The return value indicates whether the file system is shared or not
     * @param path        The path on which check needs to be done.
     * @param nodeList    The list of nodes on which check needs to be done.
     * @return boolean false if not shared.
     * If sharing can be determined true is returned. 
     */
    public boolean isShared(String path ,String[] nodeList) 
        throws StorageException, MultiNodeException {
        boolean isShared = false;
        String localNode = null;
        StorageInfo stInfo = null;
        SharedVerifyStrategy strategy = null;
        TypeFinder typeFinder = null;
        try {
            localNode = sStorageUtil.getLocalHost();
            typeFinder = new TypeFinder();
            stInfo = typeFinder.getStorageInstance(path,localNode);
            Trace.out("_st_:after calling TypeFindergetStorageInstance"+stInfo);
            
            strategy = sStrategyProvider.getSharedVerifyStrategy(stInfo.getType());
            Trace.out("_st_:about to call strategy.isShared");
            isShared = strategy.isShared(stInfo,nodeList);
        } catch (MultiNodeException mne) {
            // MultiNodeException and StorageException are rethrown unchanged so callers see the
            // original per-node detail; any other exception is wrapped in a StorageException.
            throw (mne);
        } catch (NonSharedFileSystemException nsfs) {
            Trace.out(nsfs);
            isShared = false;
        } catch (StorageException se) {
            throw se;
        } catch (Exception e) {
            throw new StorageException(e);
        }
        return isShared;
    }

    /**
     * This is the front end method of this file. All the work of finding the
     * shared storage sets is done here. This method first get all the storage
     * information from the input nodes. Then it finds all the shared storage
     * sets using the strategies provided by the StategyProvider. The shared set
     * is updated for the storage.
     *  
     * @param  nodeInfoList NodeStorageInfo array that need to be checked.
     * @param allSets The Vector where the shared sets will be stored.
     * @return void returns nothing
     */
    public void findSharedStorage(NodeStorageInfo[] nodeInfoList, Vector allSets) throws StorageException {
        
        // Both arguments are required; a null is rejected before any remote command is generated.
        if (null == allSets) {
            Trace.out("_st_:allsets is null!!");
            throw new StorageException();
        }
        if (null == nodeInfoList) {
            Trace.out("_st_:nodeInfoList is null!!");
            throw new StorageException();
        }
        try {
            int numNodes = nodeInfoList.length;
            Trace.out("_st_:>>About to call getStorageInfo");
            // Storage information must be gathered into each NodeStorageInfo before findSharedSets
            // reads it back by type.
            getStorageInfo(nodeInfoList);
            Trace.out("_st_:>>findSharedSets.");
            findSharedSets(nodeInfoList, allSets);
        } catch (StorageException se) {
            throw (se);
        } catch(Exception e) {
            throw new StorageException(e);
        }
    }
    
    /**
     * This function gets all the Storage info in all the nodes.
     * In this function first using the input nodes information, 
     * all the commands are genereted. Then ClusterCmd is used
     * to submit
     * the command to all the cluster nodes. The the command
     * result is parsed using the commandhandler. The storage information
     * is added to the NodeStorageInfo.
     *  
     * @param nodeInfoList nodeInfoList The array of the NodeStorageInfo
     *                     for which the storage information needs to
     *                     collected.
     * @return void returns nothing
     */
    void getStorageInfo(NodeStorageInfo[] nodeInfoList) throws StorageException {
        int[] typeList = sStorageUtil.getDiscoveryTypes();
        int numValidTypes = typeList.length;
        int numNodes = nodeInfoList.length;
        // One command per (type, node) pair, laid out type-major: index = typeIndex * numNodes +
        // nodeIndex. With 2 types and 3 nodes, the array holds 6 commands and node 1 of type 1
        // sits at index 4.
        RemoteExecCommand[] cmdArray = new RemoteExecCommand[(numValidTypes * numNodes)];
        int cmdNum = 0;
        for (int i =0 ;i<typeList.length; i++) {
            int type = typeList[i];
            for (int j =0 ;j<nodeInfoList.length; j++) {
                    cmdArray[cmdNum] = s_commandHandler.genInfoCmd(
                        nodeInfoList[j].getName(), type);
                    cmdNum++;
            }
        }
        boolean cmdSucc = false;
        try {
            ClusterCmd clusterCmd = new ClusterCmd();
            // A failed or thrown submit is only traced; per-command status is still read below, so
            // nodes whose command did run keep their storage information.
            cmdSucc = clusterCmd.submit(cmdArray);
        } catch (ClusterException ex1) {
            Trace.out("_st_:>>ClusterException" + "[Thread:" +Thread.currentThread().getName()+"]: " +ex1);
        }
        if (!cmdSucc) {
            Trace.out("_st_:ClusterCmd.submit failed ");
        }
        
        Vector stVector = null;
        RemoteExecCommand remCmd = null;
        Vector failedNodeList = null;
        // The result loop must walk types and nodes in the same nesting order as the build loop
        // above, so that cmdNum lines up each command with nodeInfoList[j] and its type.
        cmdNum = 0;
        
        for (int i =0 ;i<typeList.length; i++) {
            int type = typeList[i];
            for (int j =0 ;j<nodeInfoList.length; j++) {
                try {
                    remCmd = cmdArray[cmdNum];
                    cmdNum++; 
                    
                    // Check if cluster command failed 
                    if (!remCmd.getStatus()) {
                        //generate error message
                        Trace.out("_st_:Failed getting Information from "+
                            sStorageUtil.getTypeStr(type)+ " on node: " 
                            + remCmd.getNode());
                        // Log warning message and continue.
                        String [] resLines = remCmd.getCommandResult().getResultString();
                        if ( null != resLines) {
                            for(int line=0; line < resLines.length; line++) 
                                Trace.out("_st_: result: "+resLines[line]);
                        }
                        String errStr = remCmd.getCommandResult().getErrorString();
                        Trace.out("_st_: error: "+errStr);
                        if (null == failedNodeList) {
                            failedNodeList = new Vector();
                        }
                        failedNodeList.add(remCmd.getNode());
                    } else {
                        // A null parse result means the node has none of this storage type, which
                        // is traced and not treated as an error.
                        stVector = s_commandHandler.parseInfoResult(remCmd, type);
                        if (null != stVector) {
                            nodeInfoList[j].addStorage(stVector, type);
                        } else {
                            Trace.out(nodeInfoList[j].getName() + " has no "+
                                sStorageUtil.getTypeStr(type));
                        }
                    }
                } catch (LowCFSVersionException e) {
                    // Log warning message and continue.
                    Trace.out(e.getMessage());
                    
                    nodeInfoList[j].getResult().addErrorInfo(e);
                    nodeInfoList[j].getResult().addTraceInfo(e);
                    continue;
                } catch(StorageException se) {
                    Trace.out(se.getMessage());
                    Throwable cause = se.getCause();
                    if (null != cause) {
                        String className = cause.getClass().getName();
                        // Exclude all errors other than the ones below
                        if (s_ExecutableNotFoundException.equals(className)
                            ||
                            s_AccessDeniedException.equals(className)) 
                                
                           nodeInfoList[j].getResult().addErrorInfo(se);
                    }                            
                    
                    nodeInfoList[j].getResult().addTraceInfo(se);
                } 
            }
        }

    }

    /**
     * This function extracts all the shared sets of storage. This function uses
     * the strategies provided by StrategyProvider to find all the shared sets.
     * The strategy uses the submitted nodeInfoList and its mapping of
     * simillarity with other nodes and finds all the shared sets.
     *  
     * @param  allSets      receives all the shared sets
     * @param  nodeInfoList The array of the NodeStorageInfo for which shared
     *                      sets needs to be checked.
     * @return void returns nothing
     */
    void findSharedSets(NodeStorageInfo[] nodeInfoList, Vector allSets) {
        int numSharedSets = 0;
        int[] typeList = sStorageUtil.getDiscoveryTypes();
        int type;
        SharedStrategy sharedStrategy = null;
        for (int i = 0;i < typeList.length; i++) {
            type = typeList[i];
            // Storage of one type from all nodes is pooled so the strategy can compare entries
            // across nodes.
            Vector stList = new Vector();
            Vector tempList;
            for (int j =0 ;j<nodeInfoList.length; j++) {
                tempList = nodeInfoList[j].getStorageByType(type);
                if (null != tempList) {
                    stList.addAll(tempList);
                }
            }
            
            // Types that no node reported are skipped without asking for a strategy.
            if (stList.size() > 0) {
                try {
                    // If no strategy can be obtained for this type, it is traced and skipped;
                    // other types are still processed.
                    sharedStrategy = sStrategyProvider.getSharedStrategy(type);
                } catch (StorageException e) {
                    Trace.stackTrace(e);
                    continue;
                }
                Vector superSet = new Vector();
                
                try {
                    sharedStrategy.findShared(stList, superSet);
                } catch (StorageException e) {
                    Trace.stackTrace(e);
                    // A StorageException from the strategy drops this type's shared sets, since
                    // the continue skips adding superSet to allSets.
                    continue;
                } catch (MultiNodeException mne) {
                    // MultiNodeException with all the exceptions
                    // associated with it should be added to results
                    // of the NodeStorageInfo
                    for (int k = 0; k < nodeInfoList.length; k++)
                    {
                        Collection ts = null;
                        if (null != (ts = 
                            mne.getThrowables(nodeInfoList[k].getName())))
                            nodeInfoList[k].getResult().addErrorInfo(ts);
                    }
                }
                // allSets accumulates across all types; it is appended to, never cleared here.
                allSets.addAll(superSet);
            }
        }
    }

    /**
     * Determines if the filesystem specified for the node is OCFS(Oracle Cluster File System)
     * The return value indicates whether the file system is OCFS or not
     * @param node        Node on which the check needs to be done
     * @param path        The path on which check needs to be done.
     * @return boolean returns true if the filsystem is OCFS else false 
     */
    public boolean isOCFS(String node, String path) throws StorageException {
        int fsType;
        boolean isOCFS = false;
        try {               
            fsType = getFileSystem(node, path);
            // A file system type value of 3 is taken to mean OCFS; any other type gives false.
            if (fsType == FSTYPE_OCFS) {
                isOCFS = true;
            }
        } catch(NotFileSystemException nfse) {
            isOCFS=false;
        }
        return isOCFS;
    }
    
    /**
     * Returns the type of the file system for the filename specified in the arguments.
     * @param filesysName The name of file system for which the type of filesystem needs to be determined.
     * @param node        Node on which the check needs to be done.
     * @return int returns the type of file system.
     * @throws StorageException, gives an error in case getting filesystem type encounters 
     */
        
    int getFileSystem(String node, String filesysName) throws StorageException {
        VerificationCommand[] cmdArray = new VerificationCommand[1];
        boolean cmdSucc = false;
        // This initial value is never returned: every path out of the method either returns the
        // parsed type or throws.
        int fsType = FSTYPE_FS;
        cmdArray[0] = s_commandHandler.genFSTypeCmd(node, filesysName);
        try {
            ClusterCmd clusterCmd = new ClusterCmd();
            cmdSucc = clusterCmd.submit(cmdArray);
        } catch(ClusterException connEx) {
            // Do not throw this exception if the command is not successful
            cmdSucc = false;
            Trace.out("ClusterException in getFileSystem.");
            Trace.out(connEx);
        }
        if (!cmdSucc) {
            Trace.out("_st_:ClusterCmd.submit failed for getFSType");
            throw new StorageException();
        }
        // Even after a successful submit, the command's own status must be true before its output
        // is parsed.
        if (cmdArray[0].getStatus()) {
          fsType = s_commandHandler.parseFSTypeResult(cmdArray[0], filesysName);
          Trace.out("FileSystem type of " + node + ":" + filesysName + " is: " + fsType);
          return fsType;
        }
        else {
            Trace.out("getFsTypeCommand wasn't successfull.");
            throw new StorageException(); 
        }
    }

}
