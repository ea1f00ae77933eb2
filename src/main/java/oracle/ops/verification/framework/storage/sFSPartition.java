/*
 * A disk partition holding a file system, with the mount points kept in the order they are added.
 * It names itself by its first mount point, or by the partition name when none is known, and
 * always reports itself as not raw.
 */
package oracle.ops.verification.framework.storage;

import java.util.Vector;

class sFSPartition extends sPartition implements HasFileSystem
{
  String m_fileSystem;
  /**
   * May be empty; its first element decides getName.
   */
  Vector m_mountPoints;

  sFSPartition(sDisk disk,
               String partNum,
               String fileSystem)
  {
    super(disk, partNum);
    m_fileSystem = fileSystem;
    m_mountPoints = new Vector();
  }

  sFSPartition(sDisk disk,
               String partNum,
               String fileSystem,
               String firstMount)
  {
    this(disk, partNum, fileSystem);
    // Goes through addMountPoint so this mount becomes the partition's name.
    addMountPoint(firstMount);

  }
  
  void addMountPoint(String mountPoint)
  {
    m_mountPoints.add(mountPoint);
  }

  public String getName()
  {
    String name;
    // Example: after adding "/u01" then "/u02", the name is "/u01".
    if (m_mountPoints.size() > 0)
    {
      name = (String)m_mountPoints.elementAt(0);
    }
    // no mount point known, fall back to the partition name
    else
    {
      name = super.getName();
    }

    return name;
  }

  public String getFileSystem()
  {
    return m_fileSystem;
  }

  boolean isRaw()
  {
    return false;
  }

}
