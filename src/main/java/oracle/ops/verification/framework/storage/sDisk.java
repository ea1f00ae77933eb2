/*
 * Represents a disk as a StorageInfo of type TYPE_DISK, carrying an optional vendor and flags for
 * whether it is a CD and whether its signature can be relied on.
 */
package oracle.ops.verification.framework.storage;

/* 
 * This class represents the disk as an OS storage object
 * 
 */
class sDisk extends StorageInfo implements StorageConstants
{

 private boolean m_isCD = false;
 private String m_vendor = null;
 /**
  * Starts true, so a disk counts as certain until setSignatureStatus(false) marks it otherwise.
  */
 private boolean m_isCertain = true;

 sDisk(String devName, String node, String serial, String vendor)
 {
  super(devName, node, serial);
  setType(TYPE_DISK);
  m_vendor = vendor;
 }
  

 sDisk(String devName, String node, String serial)
 {
  this(devName, node, serial, null);
 }


 protected void setCD(boolean isCD)
 {
   m_isCD = isCD;
 }


 protected void setSignatureStatus(boolean isCertain)
 {
   m_isCertain = isCertain;
 }

 protected boolean isSignatureCertain()
 {
   return m_isCertain;
 }
 
 /**
  * Returns only the name, so traces and messages show the device name.
  */
 public String toString()
 {
   return getName();
 }
}
