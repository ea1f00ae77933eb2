package oracle.ops.verification.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

/**
 * A table that classifies values by key: each key has a sub-group (a collection made by
 * <code>makeSubGroup()</code>) holding every value put under that key. Keys keep the order in
 * which they were first used.
 */
public class ClassifierTable
{
    /** key -> sub-group collection */
    private LinkedHashMap m_table;

    public ClassifierTable()
    {
        // Insertion-ordered map, so keySet() and values() follow the order keys were first put.
        m_table = new LinkedHashMap();
    }

    public ClassifierTable(int capacity)
    {
        m_table = new LinkedHashMap(capacity);
    }

    public ClassifierTable(int capacity, float loadFactor)
    {
        m_table = new LinkedHashMap(capacity, loadFactor);
    }

    /**
     * Makes the collection for a new sub-group; this one keeps duplicates in insertion order.
     */
    protected Collection makeSubGroup()
    {
        return new Vector();
    }

    /** Adds value to the sub-group of key, creating the sub-group when needed. */
    public void put(Object key, Object value)
    {
        Collection group = (Collection) m_table.get(key);
        if (null == group)
        {
            // Created only when a value is about to be added, so no stored sub-group is ever
            // empty.
            group = makeSubGroup();
            m_table.put(key, group);
        }
        group.add(value);
    }

    /** The sub-group of key; an empty collection when nothing was put under key. */
    public Collection getSubGroup(Object key)
    {
        Collection group = (Collection) m_table.get(key);
        // The empty fallback is not stored: adding to it leaves the table unchanged.
        return (null == group) ? makeSubGroup() : group;
    }

    public Set keySet()
    {
        // A view of the map's keys, not a copy.
        return m_table.keySet();
    }

    /** All sub-groups, one collection per key. */
    public Collection subGroups()
    {
        return m_table.values();
    }

    /** All values of all sub-groups, key by key. */
    public Collection values()
    {
        Vector all = new Vector();
        for (Iterator it = m_table.values().iterator(); it.hasNext();)
            all.addAll((Collection) it.next());
        return all;
    }

    /** Total number of values in all sub-groups. */
    public int size()
    {
        int n = 0;
        for (Iterator it = m_table.values().iterator(); it.hasNext();)
            n += ((Collection) it.next()).size();
        return n;
    }
}
