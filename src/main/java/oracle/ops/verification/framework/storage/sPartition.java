/*
 * Abstract partition of an sDisk, typed TYPE_PARTITION and placed on the disk's node; its name
 * joins the disk name and the partition number, so disk D with number 2 gives D\Partition2.
 */
package oracle.ops.verification.framework.storage;

abstract class sPartition extends StorageInfo implements StorageConstants {

    private sDisk m_disk;
    private String m_partNum;

    sPartition( sDisk disk, String partNum) {
        super( partNum, disk.getNode(), TYPE_PARTITION);

        m_disk = disk;
        m_partNum = partNum;
    }

    public String getName(){
        return m_disk.getName() + "\\Partition" + m_partNum;
    }

    protected String getPartitionNumber(){
        return m_partNum;
    }

    abstract boolean isRaw();

    public String toString(){
        return "Disk:" + m_disk + "|Part:" + m_partNum;
    }
}
