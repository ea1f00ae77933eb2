/*
 * Raw partition whose optional label, given at construction or later through setLabel, replaces
 * the inherited disk-and-partition name; with no label, getName falls back to the sPartition form.
 * isRaw always returns true.
 */
package oracle.ops.verification.framework.storage;

class sRawPartition extends sPartition{

    private String m_label;

    sRawPartition( sDisk disk, String partNum) {
        super( disk,partNum);
    }

    sRawPartition( sDisk disk, String partNum, String label) {
        super( disk,partNum);
        m_label = label;
    }

    void setLabel( String label){
        m_label = label;
    }

    // The label, when set, is used in place of the disk/partition name.
    public String getName(){

       String name;

        if ( null != m_label){
            name = m_label;

        } else {
            name = super.getName();
        }

        return name;
    }

    boolean isRaw(){ return true; }
}
