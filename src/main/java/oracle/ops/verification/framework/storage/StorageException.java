package oracle.ops.verification.framework.storage;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * StorageException is thrown by verification tools code
 */
public class StorageException extends Exception implements Comparable
{
  /**
   * Defaults to "" rather than null, so compareTo can call getNode().compareTo without a null
   * check.
   */
  private String       m_node = "";
  private String       m_msgId = MSGID_DEFAULT_MESG;
  private static String s_facility = "Prvf";
  /**
   * Loaded once at class initialization. Message text is resolved inside each constructor, not
   * when the message is read.
   */
  private static MessageBundle s_msgBundle = 
    VerificationUtil.getMessageBundle(s_facility);

  /**
   * Message key for default (i.e. generic) error message
   */
  public static final String MSGID_DEFAULT_MESG = "7000";

  public static final String MSGID_ERROR_DISKGROUP_INFO = "7001";
  public static final String MSGID_ERROR_DISK_INFO = "7002";
  public static final String MSGID_MUST_RUN_IN_CLUSTER = "7003";
  public static final String MSGID_NOT_FOUND = "7004";
  public static final String MSGID_NOT_UNIQUE_NAME = "7005";
  public static final String MSGID_NODE_NOT_IN_CLUSTER = "7006";
  public static final String MSGID_LOCAL_NODE_NOT_FOUND = "7007";
  public static final String MSGID_STORAGE_NOT_FOUND = "7008";
  public static final String MSGID_TYPE_NOT_FOUND = "7009";
  public static final String MSGID_TYPE_FAILED = "7010";
  public static final String MSGID_VENDOR_NODELIST_NOT_FOUND = "7011";
  public static final String MSGID_UNEXPECTED_FORMAT = "7012";
  public static final String MSGID_TRY_DIFFERENT_PATH_LIKE = "7013";
  /**
   * Ids are not listed in numeric order; each must stay unique within the facility.
   */
  public static final String MSGID_OCFS_NEEDS_UPGRADE = "7016";
  public static final String MSGID_TYPE_NOT_SUPPORTED = "7014";
  public static final String MSGID_NOT_SHARED_FS = "7015";
  public static final String MSGID_NOT_FS = "7019";
  public static final String MSGID_DISK_EXE_REQUIRED = "7017";
  public static final String MSGID_DISK_EXE_ACCESS_DENIED = "7021";
  public static final String MSGID_SHAREDNESS_UNDETERMINED = "7020";

  /*
   * Constructor with just the error message id
   */
  public StorageException(String msgId)
  {
    this(msgId, null, null);
  }

  public StorageException(String msgId, Throwable e)
  {
    this(msgId, null, null, e);
  }

  /*
   * constructor for only the cause
   */
  public StorageException(Throwable e)
  {
    this(MSGID_DEFAULT_MESG, null, null, e);
  }

  /*
   * default (i.e. generic) constructor
   */
  public StorageException()
  {
    this(MSGID_DEFAULT_MESG, null, null);
  }

  /*
   * constructor with message id and node name 
   */
  public StorageException(String msgId, 
                          String node, 
                          Object[] args)
  {
    // Args fill the message placeholders; the one- and two-argument constructors pass null.
    super(s_msgBundle.getMessage(msgId, false, args));
    m_msgId = msgId;
    if (null != node) 
      m_node = node;
  }


  /**
   * This constructor leaves the node as "".
   */
  public StorageException(String msgId,  Object[] args)
  {
    super(s_msgBundle.getMessage(msgId, false, args));
    m_msgId = msgId;
  }

  /*
   * constructor with message Id, node name, arguments, and throwable cause
   */
  public StorageException(String msgId, 
                          String node, 
                          Object[] args,
                          Throwable e)
  {
    super(s_msgBundle.getMessage(msgId, false, args), e);
    m_msgId = msgId;
    if (null != node) 
      m_node = node;
  }


  /*
   * getNode method to return the node name on which this exception occured
   */
  public String getNode()
  {
    return m_node;
  }

  public String getMessageKey()
  {
    // For example "Prvf" + "7008" gives "Prvf7008".
    return s_facility + m_msgId;
  }

  /*
   * implementation of the comparable interface; compares node names
   * first, then message keys
   */
  public int compareTo(Object o)
  {
    // Orders by node, then by message key. A non-StorageException argument throws
    // ClassCastException.
    int result = 0;
    StorageException st = (StorageException)o;
    result = getNode().compareTo(st.getNode());
    if (0 == result)
      result = getMessageKey().compareTo(st.getMessageKey());
    return result;
  }

};
