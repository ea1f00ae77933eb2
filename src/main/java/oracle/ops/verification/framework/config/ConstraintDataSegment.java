package oracle.ops.verification.framework.config;

import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Realizes a constraint DataSegment.
 * Hosts a collection of constraints stored as branches.<BR>
 * In a ConstraintDataSegment, branches are recognized by their
 * <code>name</code>.
 * 
 * Individual constraints are not named. They are only referenced through their
 * parent branch names so that any constraint can be traced to its parent
 * branch.
 */
public class ConstraintDataSegment extends DataSegment
{
    /**
     * Stores constraints as branches.
     * A branch is a list of related constraints stored in a Hashtable as a
     * key-value pair.
     * The branch name is the key and the value is the list of related
     * constraints.
     * @uml.property name="m_htdata"
     */
    private Hashtable m_htdata = new Hashtable(); // branch_name -> constraints vector

    /**
     * Creates an instance of a ConstraintDataSegment.
     * @param name The name of the segment
     */
    ConstraintDataSegment(String name)
    {
        super(name);
    }

    /**
     * Adds a branch. The branch name is stored in lower case; a null or
     * blank name is ignored.
     * @param brnName The name of the branch.
     * @param constraints. Ordered list of constraints.
     */
    public void addBranch(String brnName, Vector constraints)
    {
        // A name made only of whitespace is rejected, but a name with spaces around it is stored
        // untrimmed, so " a" and "a" are different branches.
        if (brnName == null || brnName.trim().length() == 0)
        {
        	Trace.out("==== Invalid branch name '" + brnName +"'. Can not be added");
        }
        else
        {
            // Lowercasing here and in getBranch makes lookups case-insensitive. Adding a branch
            // under an existing name, even one that differs only in case, replaces the earlier
            // list.
            brnName = brnName.toLowerCase();
            m_htdata.put(brnName, constraints);
        }
    }

    /**
     * Returns the branch of constraints by the name of the branch.
     * @param brnName The name of the requested branch
     * @return The list of constraints organized as a branch. The method makes
     *         a new copy of the list and returns it.
     */
    public Vector getBranch(String brnName)
    {
        // A null name returns null, and so does an unknown name, so callers cannot tell the two
        // apart.
        if (brnName == null)
        {
            Trace.out("==== Received a request for NULL branch");
            return null;
        }
        brnName = brnName.toLowerCase();
        Vector orgVec = (Vector) m_htdata.get(brnName);
        if (orgVec == null)
            return null;
        // The clone is shallow: the returned list can be reordered freely, but it shares the same
        // Constraint objects as the stored branch.
        return (Vector)orgVec.clone();
    }
}
