package oracle.ops.verification.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * <code>MultiNodeException</code> is a fancy way to have an "Exception" that
 * can carry multiple <code>Throwable</code> objects each from a different
 * cluster node.  The <code>Throwable</code> objects are classified by node,
 * and <code>getMessage()</code> combines their messages grouped by node.
 */

public class MultiNodeException extends Exception
{
  /**
   * Stays null until the first addThrowable, which is why both getThrowables methods return null,
   * not an empty collection, before anything is added.
   */
  private ClassifierTable m_table;

  protected static final String LSEP
    = System.getProperty( "line.separator" );


  /**
   * Constructs an empty exception to be filled up by
   * <code>addThrowable( ... )</code>.
   */

  public MultiNodeException() {}


  /**
   * Constructs a <code>MultiNodeException</code> with a single
   * <code>Throwable</code> associated with the given node.
   *
   * @param node the node associated with the <code>Throwable</code>
   * @param t the <code>Throwable</code> object that will be added
   */

  public MultiNodeException( String node, Throwable t )
  {
    addThrowable( node, t );
  }


  /**
   * Adds a <code>Throwable</code> object and an associated node to the
   * <code>MultiNodeException</code>.
   *
   * @param node the node associated with the <code>Throwable</code>
   * @param t the <code>Throwable</code> object
   */

  public void addThrowable( String node, Throwable t )
  {
    if ( null == m_table )
    {
      m_table = new ClassifierTable();
    }

    // Throwables are grouped under their node key, so several throwables for one node go into the
    // same sub-group.
    m_table.put( node, t );
  }


  /**
   * Returns all the <code>Throwable</code> objects associated with a node.
   *
   * @param node gets the <code>Throwable</code> objects for this <code>node
   * </code>.
   *
   * @return <code>Collection</code> of <code>Throwable</code>s associated
   * with the node, or null if nothing has been added.
   */

  public Collection getThrowables( String node )
  {
    Collection throwables;

    if ( null != m_table )
    {
      // The result is whatever getSubGroup returns for a node that has never been added; null
      // cannot be ruled out from here.
      throwables = m_table.getSubGroup( node );
    }
    else
    {
      throwables = null;
    }

    return throwables;
  }


  /**
   * Returns all the <code>Throwable</code> objects in the
   * <code>MultiNodeException</code>.
   *
   * @return A <code>Collection</code> of all the <code>Throwable</code>
   * objects added to the <code>MultiNodeException</code>, or null if
   * nothing has been added.
   */

  public Collection getThrowables()
  {
    if ( null == m_table )
    {
      return null;
    }

    return m_table.values();
  }


  /**
   * Gets the messages for all the <code>Throwable</code> objects in the
   * <code>MultiNodeException</code>.
   *
   * @return A <code>String</code> containing all the
   * <code>Throwable.getMessage()</code> values for the
   * <code>Throwable</code> objects in the
   * <code>MultiNodeException</code>.  Each node is written on its own line
   * followed by ":", and each of its messages on a following line.
   */

  public String getMessage()
  {
    // Returns an empty string, not null, when nothing has been added, unlike getThrowables.
    StringBuffer sb = new StringBuffer();

    if ( null != m_table )
    {
      Iterator iter = m_table.keySet().iterator();

      while ( iter.hasNext() )
      {
        String node = (String)iter.next();

        // Every node, including the first, begins with a line separator, so a non-empty message
        // starts with a blank line. Nodes appear in keySet order.
        sb.append( LSEP + node + ":" );

        Iterator expIter = getThrowables( node ).iterator();

        while ( expIter.hasNext() )
        {
          sb.append( LSEP );

          Throwable t = (Throwable)expIter.next();

          // A throwable with no message appends the literal "null".
          sb.append( t.getMessage() );
        }
      }
    }

    return sb.toString();
  }
}
