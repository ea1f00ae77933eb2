package oracle.ops.verification.framework.engine.component;

import java.util.Vector;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Defines an abstract component of the verification process.
 * 
 * A component can be a static set of tasks or a unit of work that can be
 * configured to perform specific verification at runtime. This is an
 * abstract class defining a base component of the clusterware verification
 * framework.
 */
public abstract class Component 
  implements VerificationConstants
{


  /** Message bundle */
  protected static MessageBundle s_msgBundle =
    VerificationUtil.getMessageBundle("Prvf");

  /**
   * Valid verification types that are associated with a component.
   * NOTE: These verification IDs must be unique but not necessarily contiguous.
   */
  public static final int VERIFY_SPACE_AVAIL         = 1;
  public static final int VERIFY_SHARED_ACCESS       = 2;
  public static final int VERIFY_SYSTEM_REQUIREMENTS = 3;
  public static final int VERIFY_ADMIN_PRIVILEGES    = 4;
  public static final int VERIFY_CFS_INTEGRITY       = 5;
  public static final int VERIFY_CLUSTER_MGR_INTEGRITY = 6;
  public static final int VERIFY_CLUSTER_INTEGRITY   = 7;
  public static final int VERIFY_OCR_INTEGRITY       = 8;
  public static final int VERIFY_CRS_INTEGRITY       = 9;
  public static final int VERIFY_NODE_CONNECTIVITY   = 10;
  public static final int VERIFY_NODE_REACHABILITY   = 11;
  public static final int VERIFY_PEER_COMPATIBILITY  = 12;
  public static final int VERIFY_NODEAPP_EXISTENCE   = 13;

  //List of nodes that make up the cluster
  protected String[] m_nodeList;

  /** List of nodes that are valid for this component */
  protected String[] m_validNodeList;

  //The type of verification that will be performed by this component
  protected int m_verificationType;

  //The manager for the parameters that will guide the execution of this
  //component
  protected ParamManager m_paramMgr;

  //Encompasses the results of the component's verification tasks.
  protected ResultSet m_resultSet = new ResultSet();

  /**
   * Initializes the component.
   */
  public void init()
    throws ComponentInitException
  {
    // Loads the nodelist by default. ClusterComponent passes false for cluster integrity and sets
    // the nodelist itself.
    init(true);
  }

  /**
   * Initializes the component.
   */
  public void init(boolean initNodelist)
    throws ComponentInitException
  {
    try
    {
      // ParamManager must be initialized before any component is built, or construction fails with
      // ComponentInitException.
      m_paramMgr = ParamManager.getInstance();
    } catch (UninitializedParamManagerException upmex)
    {
      throw new ComponentInitException(upmex.getMessage());
    }

    if (initNodelist)
    {
      try
      {
	m_nodeList = VerificationUtil.getNodelist();
      } catch (NodelistNotFoundException nnfex)
      {
	throw new ComponentInitException(nnfex.getMessage());
      }
    }
  }

  /**
   * Performs basic, common to all components, verification tasks.
   * @return True if successful 
   */
  protected boolean checkSetup()
  {
    boolean succ = false;

    // For returning succeeded/failed list of nodes by destLocCheck.
    Vector succNodes = new  Vector();
    Vector failNodes = new Vector();

    // Get User Equivalent Nodes.
    String[] equivNodes = VerificationUtil.getUserEquivalentNodes(
        getNodeList(),  getResultSet());

    // Returns without touching the valid node list, which keeps its prior value, null on first
    // use.
    if (null == equivNodes)
    {
      succ = false;
      return false;
    }

    // do the needed check
    VerificationUtil.checkDestLoc(equivNodes,
				  getResultSet(),
				  succNodes,
				  failNodes,
				  true);

    // The valid list is set only when at least one node passed. With none, it keeps its prior
    // value.
    if (succNodes.size() > 0)
    {
      String[] tempNodeList = (String[])succNodes.toArray(new String[succNodes.size()]);
      setValidNodeList(tempNodeList);
    }

    // True only when every node in the nodelist passed. For example, 3 of 4 nodes passing gives
    // false but still sets a valid list of 3.
    succ = (succNodes.size() == getNodeList().length);

    Trace.out("succNodes passed setupChecks: " + 
	      VerificationUtil.strVect2List(succNodes));

    return succ;
  }

  /**
   * Get the list of nodes that compose the component.
   *
   * @return List of nodes that make up the cluster
   */
  protected String[] getNodeList()
  {
    return m_nodeList;
  }

  /**
   * Set the list of nodes that this component will manage
   * @param nodeList List of nodes to be accepted
   */
  protected void setNodeList(String[] nodeList)
  {
    m_nodeList = nodeList;
  }

  /**
   * Get the list of nodes that have passed setup checks
   * and are valid for cluster operations.
   *
   * @return List of nodes that passed the setup checks.
   */
  protected String[] getValidNodeList()
  {
    // Null until checkSetup finds at least one passing node. The subclasses' verify treats null as
    // nothing to check.
    return m_validNodeList;
  }

  /**
   * Set the list of nodes that have passed some setup checks.
   * @param validNodeList List of nodes to be accepted
   */
  protected void setValidNodeList(String[] validNodeList)
  {
    m_validNodeList = validNodeList;
  }

  /**
   * Get the result from the component tasks
   *
   * @return Outcome of specific component tasks
   */
  public ResultSet getResultSet()
  {
    return m_resultSet;
  }

  /**
   * Tells the component to perform specific tasks.
   * @return Status of the component task execution.
   */
  public abstract boolean verify();

  /**
   * Get the associated verification type of the component.
   *
   * @return Verification type
   */
  public final int getVerificationType()
  {
    return m_verificationType;
  }

  /**
   *  Constructor
   */
  Component(int verificationType)
    throws ComponentInitException
  {
     // Only stores the type. Each subclass constructor calls init() after super(), so subclass
     // field initializers have already run when init executes.
     m_verificationType = verificationType;
  }
}
