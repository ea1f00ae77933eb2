/*
 * Maps a component tag, matched without regard to case, to a new component with a verification
 * type. Several tags share a class and differ only in type, for example space and ssa, or clu,
 * nodecon and peer. A ComponentInitException thrown while a component is built passes straight to
 * the caller.
 */
package oracle.ops.verification.framework.engine.component;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Instantiates the required component.
 */
public class ComponentFactory
  implements VerificationConstants
{
  private static MessageBundle s_msgBundle =
    VerificationUtil.getMessageBundle("Prvf");

  /**
   * Tags are tried in order and the first match wins. An unknown tag throws
   * InvalidComponentException naming that tag, and a null componentID throws NullPointerException
   * at the first equalsIgnoreCase call.
   */
  public static Component createComponent(String componentID)
    throws InvalidComponentException, ComponentInitException
  {
    // For example, "CLU" matches "clu" and yields a ClusterComponent of type
    // VERIFY_CLUSTER_INTEGRITY. Its init skips the usual nodelist setup and uses the static
    // nodelist when no nodelist argument was given.
    if (componentID.equalsIgnoreCase("space"))
      return new StorageComponent(Component.VERIFY_SPACE_AVAIL);
    else if (componentID.equalsIgnoreCase("ssa"))
      return new StorageComponent(Component.VERIFY_SHARED_ACCESS);
    else if (componentID.equalsIgnoreCase("sys"))
      return new SystemComponent(Component.VERIFY_SYSTEM_REQUIREMENTS);
    else if (componentID.equalsIgnoreCase("admprv"))
      return new SystemComponent(Component.VERIFY_ADMIN_PRIVILEGES);
    else if (componentID.equalsIgnoreCase("cfs"))
      return new CFSComponent(Component.VERIFY_CFS_INTEGRITY);
    else if (componentID.equalsIgnoreCase("clumgr"))
      return new ClusterMgrComponent(Component.VERIFY_CLUSTER_MGR_INTEGRITY);
    else if (componentID.equalsIgnoreCase("clu"))
      return new ClusterComponent(Component.VERIFY_CLUSTER_INTEGRITY);
    else if (componentID.equalsIgnoreCase("nodecon"))
      return new ClusterComponent(Component.VERIFY_NODE_CONNECTIVITY);
    else if (componentID.equalsIgnoreCase("nodereach"))
      return new NodeReachComponent(Component.VERIFY_NODE_REACHABILITY);
    else if (componentID.equalsIgnoreCase("peer"))
      return new ClusterComponent(Component.VERIFY_PEER_COMPATIBILITY);
    else if (componentID.equalsIgnoreCase("ocr"))
      return new OCRComponent(Component.VERIFY_OCR_INTEGRITY);
    else if (componentID.equalsIgnoreCase("crs"))
      return new CRSComponent(Component.VERIFY_CRS_INTEGRITY);
    else if (componentID.equalsIgnoreCase("nodeapp"))
      return new NodeAppComponent(Component.VERIFY_NODEAPP_EXISTENCE);
    else
      throw new InvalidComponentException("Invalid Component Tag: " + componentID);
  }
}
