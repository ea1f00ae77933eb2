package oracle.ops.verification.util;

import java.util.Collection;
import java.util.TreeSet;

/**
 * A <code>ClassifierTable</code> whose sub-groups keep their elements
 * sorted, by using a <code>TreeSet</code> for each sub-group.
 */

public class DeepSortedTable extends ClassifierTable
{
  /**
   * Constructs an instance of <code>DeepSortedTable</code> with the
   * superclass's default capacity and load factor.
   */

  public DeepSortedTable() { super(); }


  /**
   * Constructs an instance of <code>DeepSortedTable</code> with a specified
   * initial capacity.
   *
   * @param capacity the initial capacity of the table.
   */

  public DeepSortedTable( int capacity ) { super( capacity ); }


  /**
   * Constructs an instance of <code>DeepSortedTable</code> with a specified
   * initial capacity and load factor.
   *
   * @param capacity the initial capacity of the table.
   * @param loadFactor the load factor as a <code>float</code>.
   */

  public DeepSortedTable( int capacity, float loadFactor )
  {
    // Only the size parameters are passed on; the sub-groups are TreeSets whatever the
    // constructor, so each element added must be Comparable and mutually comparable with the rest
    // of its sub-group, or the TreeSet throws ClassCastException. A duplicate element in one
    // sub-group is kept only once.
    super( capacity, loadFactor );
  }


  /**
   * Overrides superclass implementation to return an instance of
   * <code>TreeSet</code>, so the elements of each sub-group are kept
   * in their natural ascending order.
   */

  protected Collection makeSubGroup() { return new TreeSet(); }
}
