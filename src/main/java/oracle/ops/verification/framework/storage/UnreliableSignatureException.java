package oracle.ops.verification.framework.storage;

/*
 * UnreliableSignatureException is the StorageException indicating the 
 * signature is uncertain.
 */

public class UnreliableSignatureException extends StorageException
{
  /**
   * Storage whose signature is uncertain; it is not part of the message.
   */
  private String m_storageName;

  public UnreliableSignatureException(String msgId, String node, Object[] args, String name)
  {
    super(msgId, node, args);
    m_storageName = name;
  }
}
