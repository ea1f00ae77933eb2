/*
 * Collects the storage found on one node. Each entry is kept twice: in a per-type index that maps
 * the type number to a Vector, and in a flat list in insertion order. A Result for the node is
 * kept alongside. Both add methods update the index, the flat list and the counters together, and
 * m_numStorageClasses counts the distinct types that have a subgroup.
 */
package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;

/********
* Helper class used to map nodes to a collection of storage
*/
public class NodeStorageInfo {

    private String  m_name = null;
    /**
     * Counters used only by toString; they track the sizes of m_allStorage and m_storageTable.
     */
    private int     m_numStorage = 0;
    private int     m_numStorageClasses = 0;
    private Result  m_result;
    private Hashtable m_storageTable;
    private Vector  m_allStorage;

    public NodeStorageInfo(String name) {
        m_name = name;
        m_storageTable = new Hashtable();
        m_result = new Result();
        m_allStorage = new Vector();
    }

    public void addStorage(StorageInfo storage) {
        int type = storage.getType();
        Integer key = new Integer(type);
        // The first storage of a type creates its subgroup; adding two NFS entries and then one
        // OCFS entry gives numStorage 3 and numStorageClasses 2.
        Vector typeSubgroup = (Vector)m_storageTable.get(key);
        if (null == typeSubgroup) {
            typeSubgroup = new Vector(5);
            m_storageTable.put(key, typeSubgroup);
            m_numStorageClasses++;
        }
        typeSubgroup.add(storage);
        m_allStorage.add(storage);
        m_numStorage++;
        Trace.out("Added storage "+storage+" to node "+this);
    }

    /**
     * Files the whole list under the given type without reading each element's own type. An empty
     * list still creates the subgroup and counts a class.
     */
    public void addStorage(Vector storageList, int type) {
        Integer key = new Integer(type);
        Vector typeSubgroup = (Vector)m_storageTable.get(key);
        if (null == typeSubgroup) {
            typeSubgroup = new Vector();
            m_storageTable.put(key, typeSubgroup);
            m_numStorageClasses++;
        }
        typeSubgroup.addAll(storageList);
        m_allStorage.addAll(storageList);
        m_numStorage += storageList.size();
    }

    public Vector getStorageByType(int type) {
        Integer key = new Integer(type);
        Vector stList = (Vector)m_storageTable.get(key);
        if (null != stList) {
            Trace.out("Returning "+stList.size()+" of "+sStorageUtil.getTypeStr(type)+
                      " from node "+m_name);
        }
        // Null when nothing of this type was added, so callers must check before iterating.
        return stList;
    }

    public Vector getAllStorage() {
        // This is the internal Vector, not a copy.
        return m_allStorage;
    }

    public String getName() {
        return m_name;
    }

    public Result getResult() {
        return m_result;
    }

    public void setResult(Result result) {
        m_result = result;
    }

    public String toString() {
        return "<"+m_name+"| numStorage: "+m_numStorage+"| numStorageClasses "+m_numStorageClasses+">";
    }

    /**
     * Entries are joined with no separator between them.
     */
    public String printAllStorage() {
        String result = "";
        result = result.concat("Node:"+m_name);
        Enumeration e = m_allStorage.elements();
        while (e.hasMoreElements())
            result = result.concat(e.nextElement().toString());
        return result;
    }
}
