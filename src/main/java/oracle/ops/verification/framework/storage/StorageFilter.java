package oracle.ops.verification.framework.storage;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/*
 * StorageFilter
 *
 * filters a vector of StorageInfo objects using a signature list
 * returns a vector containing the StorageInfo objects if that list
 * also contains a signature from the list passed in
 */
class StorageFilter 
{
  /*--------------------- instance variables ----------------------------*/
  private String[] m_vendorNodeList = null;

  /*---------------------- package methods ------------------------------*/

  /**
   * filterBySignature
   * orig = StorageInfo vector
   * filterSigs = string array
   */
  Vector filterBySignature(Vector orig, String[] filterSigs)
    throws StorageException
  {
    // Hashtable rejects null keys, so every filter signature and every StorageInfo signature must
    // be non-null.
    Hashtable ht = new Hashtable();

    for(int i = 0; i < filterSigs.length; i++)
      ht.put(filterSigs[i], filterSigs[i]);

    Vector newVec = new Vector();
    StorageInfo si = null;

    // Keeps the original order, and duplicates in orig survive.
    for(Enumeration e = orig.elements(); e.hasMoreElements();)
    {
      si = (StorageInfo) e.nextElement();

      if(ht.get(si.getSignature()) != null)
        newVec.add(si);
    }

    return newVec;
  }


  /**
   * filterBySignature
   * orig = StorageInfo vector
   * extract contains signatures from extraction source and call
   * filterBySignature(String[])
   */
  Vector filterBySignature(Vector orig, Vector extractFrom)
    throws StorageException
  {
    // Collects the signatures of extractFrom and keeps the entries of orig that share one.
    String[] arr = new String[extractFrom.size()];
    int i = 0;

    for(Enumeration e = extractFrom.elements(); e.hasMoreElements();)
      arr[i++] = ((StorageInfo)e.nextElement()).getSignature();

    return filterBySignature(orig, arr);
  }

  /**
   * filterByNodeList
   * orig = StorageInfo vector
   * nodeList[] - nodes to filter on
   */
  Vector filterByNodeList(Vector orig, String[] nodeList) 
    throws StorageException
  {
    // Node names must be non-null for the same Hashtable reason; matching is exact and case
    // sensitive.
    Hashtable ht = new Hashtable();

    for(int i = 0; i < nodeList.length; i++)
    {
      Trace.out("_st_:adding node " + nodeList[i]);
      ht.put(nodeList[i], nodeList[i]);
    }

    Vector newVec = new Vector();
    StorageInfo si = null;

    for(Enumeration e = orig.elements(); e.hasMoreElements();)
    {
      si = (StorageInfo) e.nextElement();

      if(ht.get(si.getNode()) != null)
        newVec.add(si);
      else
        Trace.out("_st_:no match for node " + si.getNode());
    }

    return newVec;
  }


  public Vector filterByVendorNodeList(Vector orig) throws StorageException
  {
    // Fetched once per instance and cached, so later calls do not see cluster changes. A failed
    // fetch leaves it null, so the next call tries again.
    if(m_vendorNodeList == null)
    {
      try
      {
        ClusterInfo clusterInfo = new ClusterInfo(VerificationUtil.getCVHome() ,Version.get92Version());
        m_vendorNodeList = clusterInfo.getNodeNames();
      }
      catch(ClusterInfoException cie)
      {
        Trace.out("Couldn't get the cluster nodes" + cie.getMessage());
        throw new StorageException(StorageException.MSGID_VENDOR_NODELIST_NOT_FOUND, cie);
      }
    }
  
    return filterByNodeList(orig, m_vendorNodeList);
  }


  /*
   * helper method:
   *
   * keeps the entries whose filesystem (case-insensitive) is in the list
   */
  protected Vector filterByFileSystem(Collection orig, String[] filterBy)
  {
    HasFileSystem hfs = null;
    Vector resultVec = new Vector();

    Hashtable ht = new Hashtable();

    // Both sides are upper-cased for a case-insensitive match. Elements of orig must implement
    // HasFileSystem with a non-null file system.
    for(int i = 0; i < filterBy.length; i++)
      ht.put(filterBy[i].toUpperCase(), filterBy[i].toUpperCase());

    for (Iterator it = orig.iterator(); it.hasNext(); )
    {
      hfs = (HasFileSystem) it.next();

      if(ht.get(hfs.getFileSystem().toUpperCase()) != null)
      {
        resultVec.add(hfs);
      }
    }

    return resultVec;
  }

}
