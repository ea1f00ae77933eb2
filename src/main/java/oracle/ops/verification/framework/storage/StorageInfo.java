/*
 * Plain holder for one storage entity as seen from one node: name, node, optional path, signature
 * and numeric type, with the type text taken from sStorageUtil.
 */
package oracle.ops.verification.framework.storage;

/**
 * class StorageInfo
 *
 * this class holds common info about a storage entity
 */

public class StorageInfo implements StorageConstants
{
  /*--------------------- instance variables ----------------------------*/
  protected String m_name = null;
  protected String m_node = null;
  protected String m_path = null;
  protected String m_sign = null;
  protected int    m_type;

  /*---------------------- public constructors -------------------------*/
  public StorageInfo() {}

  /**
   * Path stays null and the name doubles as the signature.
   */
  public StorageInfo(String name, String node)
  {
    this(name, node, null, name, TYPE_NO_TYPE);
  }
  /**
   * Here the name becomes the path and the signature is given separately.
   */
  protected StorageInfo(String name, String node, String signature)
  {
    this(name, node, name, signature, TYPE_NO_TYPE);
  }

  public StorageInfo(String name, String node, int type)
  {
    this(name, node, null, name, type);
  }

  /**
   * Signature defaults to the name.
   */
  public StorageInfo(String name, String node, String path, int type)
  {
    this(name, node, path, name, type);
  }

  public StorageInfo(String name, String node, String path, String signature, 
                     int type)
  {
    m_name = name; m_node = node;
    m_path = path;
    m_sign = signature;
    m_type = type;
  }

  /*----------------------- public methods -----------------------------*/

  public String getPath()
  {
    // Falls back to the name while no path is set.
    if (null == m_path)
      return m_name;
    else
      return m_path;
  }

  public String getName() { return m_name; }
  public String getNode() { return m_node;  }
  public int getType() { return m_type; }
  public String getSignature() { return m_sign; }
  public String getTypeStr()
  {
    return sStorageUtil.getTypeStr(m_type);
  }

  public void setName(String name) { m_name = name; }
  public void setNode(String node) { m_node = node; }
  public void setType(int type)    { m_type = type; }

  public String toString()
  {
    // Prints m_path directly, so an unset path shows as null; name a on node n1 with no path gives
    // a|n1|null| followed by the type string.
    return m_name + "|" + m_node + "|"+ m_path + "|" + sStorageUtil.getTypeStr(m_type);
  }

}
