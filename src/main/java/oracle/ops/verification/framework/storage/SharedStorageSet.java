/*
 * Groups storage entries of one type that were found to be the same storage, and tracks the nodes
 * they come from. m_nodeTable is keyed by node name, and m_numNodes counts its keys. add and
 * remove keep a count of entries per node, so a node stays listed until its last entry is removed.
 * Each constructor fills the table in its own way.
 */
package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/***
* Class that groups a Vector of storage that is shared to the same set of nodes.
*
*/
public class SharedStorageSet {

    private int m_type;
    private int m_numNodes = 0;
    private Hashtable m_nodeTable;
    private Vector m_sharedSet;

    public SharedStorageSet(int type) {
        m_type = type;
        m_sharedSet = new Vector();
        m_nodeTable = new Hashtable();
    }

    /**
     * Uses the given Vector as the set itself, without copying it, and stores each distinct node
     * once, with the node name as the value.
     */
    public SharedStorageSet(Vector sharedSet, int type) {
        m_type = type;
        m_sharedSet = sharedSet;
        m_nodeTable = new Hashtable();
        Enumeration stEnum = sharedSet.elements();
        while (stEnum.hasMoreElements()) {
            String node = ((StorageInfo)stEnum.nextElement()).getNode();
            if (null == m_nodeTable.get(node)) {
                m_numNodes++;
                m_nodeTable.put(node, node);
            }
        }
    }

    /**
     * Adding two entries from node a and one from b gives counts a=2 and b=1, with m_numNodes 2.
     */
    public void add(StorageInfo st) {
        m_sharedSet.add(st);
        String node = st.getNode();
        Integer numStPerNode = (Integer)m_nodeTable.get(node);
        if (null == numStPerNode) {
            m_numNodes++;
            m_nodeTable.put(node, new Integer(1));
        } else {
            m_nodeTable.put(node, new Integer(numStPerNode.intValue() + 1));
        }
    }

    /**
     * Vector.remove matches by equals. Only a removed entry lowers its node's count, and the node
     * leaves the table when the count drops from 1.
     */
    public boolean remove(StorageInfo st) {
        boolean ret;
        if (m_sharedSet.remove(st)) { // remove the storage object from the storage vector
            String node = st.getNode(); // remove it from the hashmap
            // The stored Integer is auto-unboxed to an int.
            int numStPerNode = (Integer)m_nodeTable.get(node);
            if (1 == numStPerNode) {
                m_numNodes--;
                m_nodeTable.remove(node);
            } else {
                m_nodeTable.put(node, new Integer(numStPerNode - 1));
            }
            ret = true;
        } else { // it didn't get removed from the storage vector so don't bother trying to remove it from the hashmap
            ret = false;
        }
        return ret;
    }

    /**
     * Returns the table's values, not its keys, as a live view.
     */
    public Collection getNodeCollection() {
        return m_nodeTable.values();
    }

    public int getNumNodes() {
        return m_numNodes;
    }

    /**
     * Shallow copy: callers may change the list freely, but its elements are the same objects.
     */
    public Vector getSharedSet() {
        return (Vector)m_sharedSet.clone();
    }

    public String getTypeStr() {
        return sStorageUtil.getTypeStr(m_type);
    }

    protected int getType() {
        return m_type;
    }

    protected int size() {
        return m_sharedSet.size();
    }

    public String toString() {
        StringBuffer stBuf = new StringBuffer();
        stBuf.append(getTypeStr()+"\n");
        Enumeration stEnum = m_sharedSet.elements();
        while (stEnum.hasMoreElements()) {
            stBuf.append("\t"+stEnum.nextElement().toString()+"\n");
        }
        return stBuf.toString();
    }
}
