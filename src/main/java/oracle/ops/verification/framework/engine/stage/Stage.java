package oracle.ops.verification.framework.engine.stage;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.MultiTaskHandler;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This abstract class defines an abstract unit of work
 * which comprises of tasks. It acts as an interface to the
 * verification framework for the stages and there is one
 * implementation for each stage.
 */
public abstract class Stage implements VerificationConstants, MultiTaskHandler {
    //static reference to the message bundle
    protected static MessageBundle s_msgBundle =
        VerificationUtil.getMessageBundle("Prvf");

    //verification mode
    protected int m_verificationMode;

    //the list of nodes on which this stage is to be performed;
    //the valid node list holds the nodes that passed
    //the checkSetup method, the other nodes are removed
    protected String[] m_nodeList;
    /**
     * Stays null until checkSetup finds at least one node passing every check; verify stops early
     * while it is null.
     */
    protected String[] m_validNodeList;

    //this stores the tasks that are to be completed
    private Vector m_currentTaskSet = new Vector();

    // the param manager instance to use to get parameter(s)
    protected ParamManager m_paramMgr;

    // the resultset for the stage class
    protected ResultSet m_resultSet = new ResultSet();

    /**
     * Only stores the mode; subclasses must call init to load parameters and the node list.
     */
    Stage(int verificationMode) throws StageInitException {
        Trace.out("Inside constructor of Stage(mode)...");
        m_verificationMode = verificationMode;
    }

    public void init() throws StageInitException {
        Trace.out("Inside init of Stage...");

        // get the parm manager and cache the handle
        try {
            // Both failures here are wrapped as StageInitException so callers handle a single
            // type.
            m_paramMgr = ParamManager.getInstance();
        } catch (UninitializedParamManagerException nError) {
            throw new StageInitException(nError.getMessage());
        }

        try {
            m_nodeList = VerificationUtil.getNodelist();
        } catch (NodelistNotFoundException e) {
            throw new StageInitException(e.getMessage());
        }
    }

    protected String[] getNodeList() {
        return m_nodeList;
    }

    protected String[] getValidNodeList() {
        return m_validNodeList;
    }

    protected void setValidNodeList(String[] validNodeList) {
        m_validNodeList = validNodeList;
    }

    public ResultSet getResultSet() {
        return m_resultSet;
    }

    //this is overriden by each stage to display stage specific reports
    public abstract void generateReport();

    /**
     * This method is overriden by each stage to add a
     * bunch of tasks one by one to the current task set.
     */
    protected abstract void setTaskList();

    /**
     * Narrows the node list in three passes (reachability, user equivalence, destination
     * location), each on the survivors of the one before. Returns true only if no node was
     * dropped; the valid list is set even when it returns false.
     */
    protected boolean checkSetup() {

        String[] succNodeArr = getNodeList(); // required to remove invalid nodes

        Vector succNodes = new Vector(); //temp usage
        Vector failNodes = new Vector(); //temp usage

        Trace.out(" Performing checkSetup for stage...");
        TaskNodeConnectivity taskNodeReach =
            new TaskNodeConnectivity(getNodeList());
        // Type 1 marks this as the reachability pass, different from the type 0 tasks the stages
        // add.
        taskNodeReach.setTaskType(TaskNodeConnectivity.NODEREACH);
        boolean nodeReachSucc = taskNodeReach.perform();
        m_resultSet.uploadResultSet(taskNodeReach.getResultSet());
        if (!nodeReachSucc) {
            //handle for one or more nodes being unreachable
            taskNodeReach.getResultSet().getSuccNodes(succNodes, failNodes);
            // With no reachable node the stage reports an error and stops before any later check
            // or valid node list is set.
            if (succNodes.size() == 0) //none of the nodes are reachable
            {
                ReportUtil.printError(s_msgBundle.getMessage("4095",
                                                             false) + LSEP +
                                      s_msgBundle.getMessage("0007",
                                                             false) + LSEP);
                return false;
            } else {
                // interested only in results for reachable nodes
                ReportUtil.printWarning(s_msgBundle.getMessage("4096",
                                                               false));
                ReportUtil.sureprintNodelist(failNodes);
                ReportUtil.sureprintln(s_msgBundle.getMessage("0008",
                                                              false));
                ReportUtil.sureprintNodelist(succNodes);
                // Later checks run only on reachable nodes; for example 4 nodes with 1 unreachable
                // leaves 3.
                succNodeArr =
                        (String[])succNodes.toArray(new String[succNodes.size()]);
            }
        }
        // run TaskAdminPrivileges(user_equiv) on reachable nodes
        TaskAdminPrivileges taskUserEquiv =
            new TaskAdminPrivileges(succNodeArr, "user_equiv");
        // Reachability was already checked above, so the task is told not to repeat it.
        taskUserEquiv.setCheckNodeReach(false); // dont duplicate reach check
        boolean userEquivSucc = taskUserEquiv.perform();
        m_resultSet.uploadResultSet(taskUserEquiv.getResultSet());
        if (!userEquivSucc) {
            // reset succNodes and failNodes
            succNodes.clear();
            failNodes.clear();
            // we have to remove those nodes for which user equiv check failed
            taskUserEquiv.getResultSet().getSuccNodes(succNodes, failNodes);
            if (succNodes.size() == 0) //none of the nodes satisfy user equiv
            {
                ReportUtil.printError(s_msgBundle.getMessage("4008",
                                                             false) + LSEP +
                                      s_msgBundle.getMessage("0007",
                                                             false) + LSEP);
                return false;
            } else {
                // interested only in results for reachable nodes
                ReportUtil.printWarning(s_msgBundle.getMessage("4009",
                                                               false));
                ReportUtil.sureprintNodelist(failNodes);
                ReportUtil.sureprintln(s_msgBundle.getMessage("0008",
                                                              false));
                ReportUtil.sureprintNodelist(succNodes);
                succNodeArr =
                        (String[])succNodes.toArray(new String[succNodes.size()]);
            }
        }

        // check dest location availability taking into consideration
        // current user privileges ; here parameter 5 is true since we
        // need to collect success nodes
        
        // reset succNodes and failNodes
        succNodes.clear();
        failNodes.clear();
        VerificationUtil.checkDestLoc(succNodeArr, m_resultSet, succNodes,
                                      failNodes, true);
        
        // If no node passes the destination check, the valid node list is not set and verify
        // returns false.
        if(succNodes.size() > 0)
        {
            succNodeArr =
                    (String[])succNodes.toArray(new String[succNodes.size()]);
            setValidNodeList(succNodeArr);
            
        }
        boolean succ;
        // succNodeArr is the raw node list until a pass narrows it, so it can only be null here if
        // that list was null.
        if (null == succNodeArr)
            succ = false;
        else {
        // success only if all nodes passed all the checks
            succ = succNodeArr.length == getNodeList().length;
        }
        return succ;
    }


    /**
     * The method which performs the verification job. It picks the
     * tasks 1 by 1 from the current task set and calls its perform
     * method. for each task, on return it takes a decision whether
     * to really continue and picks the next task from the current
     * task set. This continues till there are no more tasks or till
     * a task takes a decision to abort.It also checks the
     * result set object of each task and uploads the results from
     * the task to its resultset object.
     * @return boolean
     */
    public final boolean verify() {

        // first perform check
        checkSetup();
        // The return value of checkSetup is ignored; the stage goes on with a partial node set as
        // long as one node passed.
        if(null == getValidNodeList())
            return false;
        
        // do the following only after the check setup
        setTaskList();

        Trace.out("Inside Stage:verify()...");
        Task task;
        // Tasks are read with firstElement and never removed in this loop, so the loop only ends
        // through a return or through the task set being emptied, for example by
        // removeFromCurrentTaskSet.
        while (m_currentTaskSet.size() != 0) {
            Trace.out("m_currentTaskSet.size=" + m_currentTaskSet.size());
            task = (Task)m_currentTaskSet.firstElement();
            boolean taskResult = task.perform();
            //upload the results of the task into stage object
            m_resultSet.uploadResultSet(task.getResultSet());
            // The task's completion action decides whether a failure aborts the stage; 2 aborts
            // outright, 3 defers to actionOnTaskError, 4 defers to actionOnTaskCompletion whatever
            // the result.
            switch (task.getActionOnCompletion()) {
            case 2: // terminate on task failure
                if (!taskResult)
                    return false;
                else{
                    continue;
                }    
            case 3: // call the error action on task failure
                if (!taskResult)
                    if (!actionOnTaskError(task))
                        return false;
                    else
                        continue;
                else{
                    continue;
                }    
            case 4: //handled exclusively by MultiTaskHandler
                if (!actionOnTaskCompletion(task))
                    return false;
                else{
                    continue;
                }    
            default:
                continue;
            }
        }
        generateReport();
        // Only statuses 1 and 3 count as success for the stage.
        if (m_resultSet.getStatus() == 1 ||
            m_resultSet.getStatus() == 3)
            return true;
        else
            return false;
    }

    /**
     * Returns the current task set.
     */
    public synchronized Vector getCurrentTaskSet() {
        // Hands out the live vector, not a copy; changes by callers affect the running loop.
        return m_currentTaskSet;
    }


    /**
     * Adds the given task to its current task set.
     * @param task An element of type task is added to the taskset.
     */
    public synchronized void addToCurrentTaskSet(Task task) {
        m_currentTaskSet.addElement(task);
    }

    /**
     * Adds all the tasks in the given Task[] to the current task set.
     * @param taskArr An array of task objects.
     */
    public synchronized void addToCurrentTaskSet(Task[] taskArr) {
        for (int i = 0; i < taskArr.length; i++)
            m_currentTaskSet.addElement(taskArr[i]);
    }

    /**
     * Removes the given task from the current task set.
     * @param task An element of type task which is to be removed from the tast set.
     */
    public synchronized void removeFromCurrentTaskSet(Task task) {
        m_currentTaskSet.removeElement(task);
    }

    /**
     * Decides whether to be perform an action on task error.
     * @return boolean
     */
    public boolean actionOnTaskError(Task task) {
        Trace.out("Inside stage:actionOnTaskError()...");
        // Default keeps going after a task error; subclasses override this to abort.
        return true;
    }

    /**
     * Decides whether to perform an action on task completion.
     * @return boolean
     */
    public boolean actionOnTaskCompletion(Task task) {
        Trace.out("Inside stage:actionOnTaskCompletion()...");
        // Default continues; a false return makes verify stop and return false.
        return true;
    }
}
