package oracle.ops.verification.framework.util;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.param.Argument;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;

public class VerificationUtil implements VerificationConstants {
  private static MessageBundle  s_msgBundle             = getMessageBundle("Prvf");
 
  public static final String NODE_ALL       = "CV_NODE_ALL"; 
  public static final String ASSUME_DISTID   = "CV_ASSUME_DISTID"; 
  protected static String s_cvhome = null;
  protected static String s_destloc = null;
  protected static String s_traceloc = null;
  protected static String s_RDBMSVersion = null;
  protected static String s_currentGroup = null;
  

  // takes nodenames/nodenums/nodes from ParamManager and returns a String array
  public static String[] getNodelist() throws NodelistNotFoundException 
  {
    String[] nodelist = null;

    ParamManager pm = null;
    try
    {
      pm = ParamManager.getInstance();
    }
    catch (UninitializedParamManagerException e)
    {
      throw new NodelistNotFoundException(e.getMessage());
    }

    Argument nodelistArg = pm.getArgument( Argument.ARG_NODELIST );

    if ( nodelistArg == null )
    {
      // A null nodelist makes the local host be used below
      nodelist = null;
    }
    else
    {
      if ( nodelistArg.isAllSpecified() )
      {
        nodelist = getStaticNodelist();
      }
      else
      {
        nodelist = pm.getMultiPartArgVal( Argument.ARG_NODELIST );
      }
    }

    if (nodelist != null) {
      Trace.out("====VerificationUtil gets the nodelist from ParamManager as: ");
      for (int i = 0; i < nodelist.length; i++)
      {
        Trace.out("  ==Node " + i + " is:" + nodelist[i]);
      }
    } else {
      Trace.out("Nodelist was null. Trying to get the localhost");
      // Put localhost in a String array and set nodelist to this
      try {
        nodelist = new String[1];
        nodelist[0] = VerificationUtil.getLocalHost();
      } catch(UnknownHostException e) {
        Trace.out("Could not retrieve localhost name. " + e.getMessage());
        throw new NodelistNotFoundException(e.getMessage());
      }
    }

    // nodelist is non-null from here on, because the else branch above either fills it with the
    // local host or throws.
    for (int p=0; p < nodelist.length; p++) {
      Trace.out("==== Nodelist before processing: nodelist[" + p + "]:" + nodelist[p]);
    }
    
    // The HashSet drops duplicates that appear once names are shortened; for example
    // "node1.example.com" and "node1" collapse into "node1". The set does not keep the input
    // order.
    HashSet hset = new HashSet(nodelist.length);
    if (nodelist != null) {
      // The above list of nodes can contain short or long forms for the hostname  
      // If the short form of the node's hostname is the same as long form 
      // (besides the appendage of the domain name) then we need to replace the long
      // hostnames with short ones & eliminate duplicate hostnames. 
      for (int k=0; k < nodelist.length; k++) {
        nodelist[k] = VerificationUtil.getShortHostname(nodelist[k]);
        hset.add(nodelist[k]);
      }
      nodelist = (String [])hset.toArray(new String[hset.size()]);
    }
    
    for (int p=0; p < nodelist.length; p++) {
      Trace.out("==== Nodelist after: nodelist[" + p + "]:" + nodelist[p]);
    }
    
    return nodelist;
  }
  
  /**
   * Everything after the first dot is removed, so "host.domain.com" becomes "host". A null input
   * returns null.
   */
  public static String getShortHostname(String longHostname) {
    if (longHostname == null) return null;
    
    int dotIdx = longHostname.indexOf(".");
    return (dotIdx != -1) ? longHostname.substring(0, dotIdx) : longHostname;
  }
  
  // Returns the local node name as reported by Oracle Clusterware.
  public static String getLocalNodename() throws NodelistNotFoundException
  {
    String localNodeName = null;
        
    String crsHome = getCRSHome();
    
    try {
      ClusterInfo cluInfo = new ClusterInfo(crsHome);
      localNodeName = cluInfo.getLocalNodeName();
    } catch(NoSuchCRSHomeException nche) {
      Trace.out("====  ALERT!! CRS_HOME is bad or missing. NoSuchCRSHomeException: '" + 
              nche.getMessage() + "'");
      throw new NodelistNotFoundException(s_msgBundle.getMessage("9001", false, 
                                             new Object[]{ new String(crsHome) } ));
    } catch(NoSuchExecutableException nsee) {
      Trace.out("==== ALERT!!" + " olsnodes" + " executable is missing. NoSuchExecutableException: '" + 
              nsee.getMessage() + "'");
      throw new NodelistNotFoundException(s_msgBundle.getMessage("9003", false));
    } catch(ClusterInfoException cie) {
      Trace.out("==== ALERT!! CRS home available, but olsnodes " + 
            " does not work. Exception: '" + cie.getMessage() + "'");
      throw new NodelistNotFoundException(s_msgBundle.getMessage("9004", false));
    }
    
    return localNodeName;
  }

  /**
   * Returns the local host's short name. For example "db1.corp.net" becomes "db1".
   */
  public static String getLocalHost() throws UnknownHostException {
    String longHostName = InetAddress.getLocalHost().getHostName();
    int dotIdx = longHostName.indexOf(".");
    String hostName = (dotIdx != -1) ? longHostName.substring(0, dotIdx) : longHostName;
    Trace.out("Hostname retrieved: " + longHostName + ", returned: " + hostName);
    return hostName;
  }

  //This function gets the nodelist from the vendor clusterware.
  //If the nodelist cant be retrieved then it gets from CRS and 
  //if CRS isnt available too then it gets from NODE_ALL.
  //If none of the above options work, then it errors out.
  public static String[] getStaticNodelist() throws NodelistNotFoundException
  {
    String[] nodelist = null;
    ClusterInfo pre10iCluInfo = null;

    // Get the nodelist from the Vendor clusterware
    try {
      pre10iCluInfo = new ClusterInfo(getCVHome(), Version.get92Version());
      nodelist = pre10iCluInfo.getNodeNames();
      Trace.out("==== Nodelist retrieved from vendor clusterware");
      Trace.out("==== Nodelist: " + strArr2List(nodelist));
    } catch(NoSuchCRSHomeException nche) {
      Trace.out("====  ALERT!! CV_HOME is bad or missing. NoSuchCRSHomeException: '" + 
              nche.getMessage() + "'");
      throw new NodelistNotFoundException(s_msgBundle.getMessage("9000", false,
                                            new Object[]{ new String(getCVHome()) } ));
    } catch(NoSuchExecutableException nsee) {
      Trace.out("==== ALERT!!" + " lsnodes" + " executable is missing. NoSuchExecutableException: '" + 
              nsee.getMessage() + "'");
      throw new NodelistNotFoundException(s_msgBundle.getMessage("9002", false));
    } catch(ClusterInfoException cie) {
      Trace.out("==== Unable to retrieve nodelist from vendor clusterware. Exception: '" 
                 + cie.getMessage() + "'" ); 
      
      // Get the nodelist from Oracle Clusterware
      String crsHome = getCRSHome();
      Trace.out("==== CRS home: " + crsHome );
      // Without a CRS home, NODE_ALL is the last source. It is read as a comma-separated list,
      // with empty entries skipped.
      if ((crsHome == null) || (crsHome.trim().length() <= 0)) {
        // Ask for the NODE_ALL variable
        String ndlist = getConfiguredValue( NODE_ALL, true );
        if ((ndlist != null) && (ndlist.trim().length() > 0)) {
          // For example "n1,,n2" gives the two nodes "n1" and "n2".
          nodelist = VerificationUtil.getTokensAsArray( ndlist, ","); 
          Trace.out("==== Nodelist retrieved from NODE_ALL variable.");
          Trace.out("==== Nodelist: " + ndlist);
          return nodelist;
        } else {
          throw new NodelistNotFoundException(s_msgBundle.getMessage("9005", false, 
                                                new Object[]{ new String(NODE_ALL)} ));
        }
      }
      
      try {
        ClusterInfo cluInfo = new ClusterInfo(crsHome);
        nodelist = cluInfo.getNodeNames();
        Trace.out("==== Nodelist retrieved from Oracle Clusterware");
        Trace.out("==== Nodelist: " + strArr2List(nodelist));
      } catch(NoSuchCRSHomeException nche) {
        Trace.out("====  ALERT!! CRS_HOME is bad or missing. NoSuchCRSHomeException: '" + 
                nche.getMessage() + "'");
        throw new NodelistNotFoundException(s_msgBundle.getMessage("9001", false,
                                               new Object[]{ new String(crsHome) } ));
      } catch(NoSuchExecutableException nsee) {
        Trace.out("==== ALERT!!" + " olsnodes" + " executable is missing. NoSuchExecutableException: '" + 
                nsee.getMessage() + "'");
        throw new NodelistNotFoundException(s_msgBundle.getMessage("9003", false));
      } catch(ClusterInfoException cie1) {
        Trace.out("==== ALERT!! CRS home available, but olsnodes " + 
              " does not work. Exception: '" + cie1.getMessage() + "'");
        throw new NodelistNotFoundException(s_msgBundle.getMessage("9004", false));
      }
    }
  
    return nodelist;
  }

  /*
   *
   * Update the table which contains failed nodes after node list command is executed
   *
   *
   */
  public static void  updateResultMap(Hashtable t, Object key, Object vectElem )
  {
    // Adds vectElem to the Vector stored under key, creating the Vector on first use. An existing
    // value that is not a Vector causes a ClassCastException.
    if(t.containsKey(key)) {
      Vector oldVal = (Vector)t.get(key);
      oldVal.add(vectElem);
      t.put(key, oldVal); 
    }
    else {
      Vector newVal = new Vector(); 
      newVal.add(vectElem);
      t.put(key, newVal); 
    }
  }

  /**
   * Concatenate the String objects in a String array & form a list.
   * @param strArr : String array 
   * @return concatenated list of Strings.
   */
  public static String strArr2List(String[] strArr) {
    StringBuffer strBuf = new StringBuffer("");
    if (strArr != null) {
      boolean first = true;
      for (int i=0; i < strArr.length; i++) {
        if (strArr[i] != null) {
          if (first) {
            first = false;
          } else {
            strBuf.append(","); 
          }
          strBuf.append(strArr[i]);
        }
      }
    }
    return strBuf.toString();
  }

  /**
   * Concatenate the String objects in a String array & form a list.
   * @param strArr : String array
   * @param delimiter : delimiter
   * @return concatenated list of Strings.
   */
  public static String strArr2List(String[] strArr, String delimiter) {
    StringBuffer strBuf = new StringBuffer("");
    if (strArr != null) {
      boolean first = true;
      for (int i=0; i < strArr.length; i++) {
        if (strArr[i] != null) {
          if (first) {
            first = false;
          } else {
            strBuf.append(delimiter); 
          }
          strBuf.append(strArr[i]);
        }
      }
    }
    return strBuf.toString();
  }

  /**
   * Concatenate the Strings in a String array to form a string.
   * @param strarr : String array 
   * @return concatenated strings
   */
  public static String strArr2String(String[] strarr)
  {
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<strarr.length;i++)
    {
      sb.append(strarr[i]);
    }
    return sb.toString(); 
  }
  
  /**
   * Concatenate the String objects in a String Vector & form a list.
   * @param v : String Vector 
   * @return concatenated list of Strings.
   */
  public static String strVect2List( Vector v ) {
    return strArr2List((String[])v.toArray(new String[v.size()]));
  }


  /**
   * A generic token collector
   */
  public static Vector getTokens(String str, String dlm)
  {
    int index=0, dlmPos=0;
    Vector tokenList = new Vector();
    while(index < str.length())
    {
      dlmPos=str.indexOf(dlm, index);
      if(dlmPos == -1)
      {
        tokenList.add(str.substring(index));
        break;
      }
      else if(dlmPos == index)//handle zero length token, skip this 
                              // delimitor
      {
        index++;
        continue;
      }
      else
      {
        tokenList.add(str.substring(index, dlmPos));
      }
      index=dlmPos+1;
    }

    return tokenList;
  }

  /**
   * A generic token collector
   */
  public static String[] getTokensAsArray(String str, String dlm)
  {
    Vector vector = VerificationUtil.getTokens(str,dlm);
    String[] tokarr = null;
    // getTokens never returns null, so the array has exactly as many entries as there are tokens;
    // an empty input gives a zero-length array.
    if ( vector != null )
    {
      tokarr = new String[vector.size()];
      for ( int i = 0; i < vector.size(); i++ ) tokarr[i] = (String)vector.elementAt(i);
    }
    else
    {
      tokarr = new String[0];
    }
    return tokarr;
  }

  public static String getDefaultOracleUser()
  {
    // Returns the current user name from the System's property.
    String curUser = System.getProperty("user.name");
    Trace.out("==== Oracle user(current user) is " + curUser);
    return curUser;
  }

  public static String getDefaultOperGroup()
  {
    return VDMUtil.getDefaultOperGroup();
  }

  public static String getDefaultDbaGroup()
  {
    return VDMUtil.getDefaultDbaGroup();
  }

  public static String getDefaultOraInvGroup()
  {
    return VDMUtil.getDefaultOraInvGroup();
  }

  //This is a generic function to search output
  //formatted in the <>,</> style xml and return the text
  //between 2 tags.
  public static String fetchTextByTags(String sfmtd, final String start_tag, 
                                       final String end_tag) {
    return fetchTextByTags(sfmtd, null, start_tag, end_tag);
  }
  
  //This is a generic function to search output
  //formatted in the <>,</> style xml and return the text
  //between 2 tags.
  public static String fetchTextByTags(String sfmtd, String entity, 
                                       final String start_tag, 
                                       final String end_tag) {
    
    if ((null == sfmtd) || (sfmtd.length() == 0))
      return null;

    String fmtdstr =  null;
    
    if ((null != entity) && (entity.trim().length() != 0)) {
      fmtdstr = sfmtd;        
    } else {
      fmtdstr = sfmtd;       
    }
    
    int begin = fmtdstr.indexOf(start_tag);
    if (begin == -1) return null;    
    begin += start_tag.length();
    
    // end is searched from the start of the string, not from after start_tag. If the end tag comes
    // first, substring throws.
    int end = fmtdstr.indexOf(end_tag);
    if (end == -1) return null;       
    String data = fmtdstr.substring(begin , end);
    
    Trace.out("Tags " + start_tag + " and " + end_tag + " contains:");
    Trace.out(data);

    return data;
  }
  
  //takes the output of the node lvl command and
  //returns true if the exec result is 0,
  //false otherwise
  public static boolean fetchExecResult(String sfmtd){
    String eres = fetchTextByTags(sfmtd, null, "<CV_ERES>", "</CV_ERES>");
    try {
      int res = Integer.parseInt( eres );
      return (res == 0);
    } catch (NumberFormatException e) {
      Trace.out("Invalid exec result in the output. " + e.getMessage());
      return false;
    }
  }

  public static String fetchVerificationResult(String sfmtd){        
    return fetchTextByTags(sfmtd, null, "<CV_VRES>", "</CV_VRES>");
  }
  
  public static String fetchVerificationValue(String sfmtd){
    return fetchTextByTags(sfmtd, null, "<CV_VAL>", "</CV_VAL>");    
  }
  
  public static String fetchError(String sfmtd){
    return fetchTextByTags(sfmtd, null, "<CV_ERR>", "</CV_ERR>");
  }
    
  public static String fetchTrace(String sfmtd){
    return fetchTextByTags(sfmtd, null, "<CV_TRC>", "</CV_TRC>");
  }
  
  public static String fetchLog(String sfmtd){
    return fetchTextByTags(sfmtd, null, "<CV_LOG>", "</CV_LOG>");
  }
  
  public static String fetchProgressText(String sfmtd){
    return fetchTextByTags(sfmtd, null, "<CV_PTXT>", "</CV_PTXT>");
  }
  
  // get the source location. This should be used when
  // transferring a dir from the source host to the remote
  // hosts.
  // Picks up the value from the CV_HOME system property!
  public static String getSrcLoc() 
  {
    String srcLoc = getCVHome();
    Trace.out("==== Source location is: " + srcLoc);
    
    return srcLoc;
  }

  /**
   * Read once and cached. An unset or blank CV_HOME becomes the current directory, and a trailing
   * separator is always added, so callers can append file names directly.
   */
  public static String getCVHome() 
  {
    if (s_cvhome != null)
      return s_cvhome;
    
    String prop = System.getProperty("CV_HOME");
    if (prop == null || prop.trim().length() <= 0)
    {
      prop = '.'+VerificationConstants.FSEP;
    }
    if ( !prop.endsWith(FSEP) ) prop += FSEP;
    s_cvhome = prop;
    return s_cvhome;
  }
  
  public static String getCurrentGroup()
  {
    return s_currentGroup;
  }

  public static void setCurrentGroup(String curGrp)
  {
    s_currentGroup = curGrp;
  }
  
  // return the CVU Sub Directory Name
  public static String getCVUSubDir()
  {
    // Each release should have its own CVU subdirectory    
    return "CVU_" + getFrameworkVersion() + "_" + getCurrentGroup();
  }
  
  public static String getCVUSubDirPath()
  {
    return getDestLoc() + getCVUSubDir() + FSEP;
  }
  
  // get the value of the property which tells us where we are 
  // going to copy the contents of the CV_HOME directory.
  public static String getDestLoc() 
  {
     // performance optimization    
    if (s_destloc != null)
    {
      Trace.out("==== CV_DESTLOC(pre-fetched value): '" + s_destloc +"'");
      return s_destloc;
    }
    
    String prop = System.getProperty("CV_DESTLOC");
    Trace.out("==== CV_DESTLOC system property set as '" + prop +"'");
    
    if ((prop == null) || (prop.trim().length() <= 0)) {
      Trace.out("==== Null(or empty) CV_DESTLOC property.");
      // this is a bad setting
    } else if ( !prop.endsWith(FSEP) ) 
      prop += FSEP;
        
    s_destloc = prop;    
    Trace.out("==== CV_DESTLOC: '" + s_destloc +"'");
    return s_destloc;
  }

  /**
   * Unlike the other locations, an unset value is not cached, so the property is read again on
   * each call until it is set.
   */
  public static String getTraceLoc() 
  {
    // performance optimization    
    if (s_traceloc != null)
      return s_traceloc;
    
    String prop = System.getProperty("CV_TRACELOC");
    if ((prop == null) || (prop.trim().length() <= 0)) {
      return null;
    } else {
      if ( !prop.endsWith(FSEP)) prop += FSEP;    
      s_traceloc = prop;    
      return s_traceloc;
    }
  }

  public static String getCmd4RemExec()
  {
    String remExec = VDMUtil.getCmd4RemExec();
    Trace.out("==== Remote Exec name: " + remExec);
    return remExec;
  }

  public static String[] getCmdFiles4RemExec()
  {
    return VDMUtil.getCmdFiles4RemExec();
  }

  /**
   * Get the CRS Home location from the OUI inventory.
   * @return CRS Home
   */
  public static String getCRSHome()
  {
    sVerificationUtil psVerUtil = new sVerificationUtil();
    String inventoryFile = null;
    OUIData ouid = null;
    try
    {
      inventoryFile = psVerUtil.getInventoryFileLocation();
      ouid          = OUIData.getInstance( inventoryFile );
    }
    catch( InvalidOUIInventoryDataException e )
    {
      Trace.out( "getCRSHome(): ERROR instantiating the OUIData object" );
      Trace.out( e );
      return null;
    }
    return ouid.getCRSHomeLocation();
  }



  // This function will return true if the crs home is checked in the 
  // inventory for the local node. Else returns false.
  public static boolean isCRSInstalledOnLocalNode() throws UnknownHostException
  {
    String localNd = VerificationUtil.getLocalHost();
    String[] ndList = { localNd };
    Vector sucV = new Vector(1);
    Vector failV = new Vector(1);
    return isCRSInstalled( ndList, sucV, failV );
  }

  // returns true if the CRS Home is checked into the inventory for every node. 
  // If it is missing on any of the nodes, false is returned.
  // This calls OUIData to determine if CRS exists
  public static boolean isCRSInstalled(String[] nodeList, Vector succNodeVect,
                                       Vector failNodeVect)
  {
    sVerificationUtil psVerUtil = new sVerificationUtil();
    succNodeVect.clear();
    failNodeVect.clear();
    
    String inventoryFile = null;
    OUIData ouid = null;
    try
    {
      inventoryFile = psVerUtil.getInventoryFileLocation();
      ouid          = OUIData.getInstance( inventoryFile );
    }
    catch( InvalidOUIInventoryDataException e )
    {
      Trace.out( e );
    }
    if ( ouid == null )
    {
      Trace.out( "isCRSInstalled(): ERROR instantiating the OUIData object" );
      for ( int i = 0; i < nodeList.length; i++ ) failNodeVect.add(nodeList[i]);
      return false;
    }
    for ( int i = 0; i < nodeList.length; i++ )
    {
      String node = nodeList[i];
      if ( ouid.isCRSInstalledOnNode( node ) )
      {
        Trace.out( "CRS found installed "+ " on node: " + node );
        succNodeVect.add(node);
      }
      else
      {
        Trace.out( "CRS wasn\'t found installed "+ " on node: " + node );
        failNodeVect.add(node);
      }
    }
    if ( failNodeVect.size() == 0 )
      return true;
    else
      return false;
    
  }

  /**
   * Checks if the given Directory is Writable on the given Nodes.
   * @param nodeList : List of Nodes
   * @param path : Path of the Directory to be checked
   * @param succNodes : Result : Nodes in which it is Writable.
   * @param failNodes : Result : Nodes in which it is not Writable.
   * @return result of the writability check.
   */
  private static boolean isDirWritable( Collection nodeList, String path, Collection succNodes, Collection failNodes )
  {
    String[] tempNodeList = (String[])nodeList.toArray(new String[nodeList.size()]);
    return pathExists(tempNodeList, path, 4, succNodes, failNodes);    
  }
  
  /**
   * Checks if the given Directory is Writable on the given Nodes.
   * @param nodeList : List of Nodes
   * @param path : Path of the Directory to be checked
   * @param succNodes : Result : Nodes in which it is Writable.
   * @param failNodes : Result : Nodes in which it is not Writable.
   * @return result of the writability check.
   */
  private static boolean isDirWritable( String[] nodeList, String path, Collection succNodes, Collection failNodes )
  {
    return pathExists(nodeList, path, 4, succNodes, failNodes);    
  }
  
  /**
   * Checks if the given Directory exists on the given Nodes.
   * @param nodeList : List of Nodes
   * @param path : Path to be verified existence
   * @param succNodes : Result : Nodes in which it does exists
   * @param failNodes : Result : Nodes on which it does not exists
   * @return result of the existence check.
   */
  private static boolean dirExists( Collection nodeList, String path, Collection succNodes, Collection failNodes )
  {
    String[] tempNodeList = (String[])nodeList.toArray(new String[nodeList.size()]);
    return pathExists(tempNodeList, path, 1, succNodes, failNodes);
  }

  /**
   * Checks if the given Path exists on the given Nodes.
   * @param nodeList : List of Nodes
   * @param path : Path to be verified existence
   * @param succNodes : Result : Nodes in which it does exists
   * @param failNodes : Result : Nodes on which it does not exists
   * @return result of the existence check.
   */
  private static boolean pathExists( Collection nodeList, String path, Collection succNodes, Collection failNodes )
  {
    String[] tempNodeList = (String[])nodeList.toArray(new String[nodeList.size()]);
    return pathExists(tempNodeList, path, 0, succNodes, failNodes);
  }


  /**
   * Checks the existence of a path on the node(s).
   * @param nodeList : List of Nodes
   * @param path : Path to be verified existence
   * @param pathType : 0 for Exists, 1 for Directory, 4 for writable Directory
   * @param succNodes : Result : Nodes in which it does exists
   * @param failNodes : Result : Nodes on which it does not exists
   * @return result of the check; false on any exception.
   */
  private static boolean pathExists( String[] nodeList, String path, int pathType, Collection succNodes, Collection failNodes )
  {
    ClusterCmd clusterCmd = new ClusterCmd();
    succNodes.clear();
    failNodes.clear();
    boolean succ;
    try
    {
      // With a true result every node is marked as a success. With false and no exception, nothing
      // is added to either collection.
      succ = clusterCmd.pathExists(nodeList, path, pathType);
      if ( succ )
      {
        for( int i=0; i < nodeList.length; i++ )
        {
          succNodes.add(nodeList[i]);
        }
      }
    }
    catch( ClusterException ce )
    {
      Trace.out("Exception occured: \n" + ce);      
      succ = false;
      for( int i=0; i < nodeList.length; i++ )
      {
        failNodes.add(nodeList[i]);
      }      
    } catch( ClusterOperationException coe )
    {
      // With per-node statuses, 0 counts as success and 2 means the node threw an exception. Any
      // other status also counts as failure; the exception message is traced only for status 2.
      Trace.out( "Didn't expect ClusterOperationException " + coe );
      succ = false;
      for( int i=0; i < nodeList.length; i++ )
      {
        try {
          int status = coe.getStatus( nodeList[i] );
          if ( 0 == status ) // SUCCESS
          {
            succNodes.add( nodeList[i] );
          }
          else  // FAILURE
          {
              failNodes.add( nodeList[i] );
              if ( 2 == status )  // EXCEPTION
              {
                Trace.out( coe.getException(nodeList[i]).getMessage() );
              }
          }          
        } catch ( NoSuchNodeException ns )  // UNEXPECTED
        {
          Trace.out( "\n UNEXPECTED::: \n" + ns );
          failNodes.add( nodeList[i] );
        }
      }


    }
    return succ;
  }
  
  /**
   * Check if DestLoc is usable on the node(s) and that a compatible
   * exectask is present there.
   * @param nodeList : List of Nodes
   * @param resultSet : Result
   * @param succNodes : Result : Nodes on which the check passed
   * @param failNodes : Result : Nodes on which the check failed
   * @return true if the check passed on all nodes.
   */
  public static boolean checkDestLoc(String[] nodeList, ResultSet resultSet, Collection succNodes, Collection failNodes, boolean report )
  {
    Vector wDLNodes = new Vector();
    Vector noWDLNodes = new Vector();
    String destLoc = getDestLoc();
    String subDirPath = getCVUSubDirPath();
    ResultSet verResultSet = new ResultSet();
    Vector incompatibleNodes = new Vector();
    ClusterCmd clusterCmd = new ClusterCmd();
    
    Trace.out("destloc is--->"+destLoc);
    Trace.out("subDirPath is--->"+subDirPath);
    
    succNodes.clear();
    failNodes.clear();
    
    // The result collections are cleared before this early return, so callers always see empty
    // collections for an empty or null node list.
    if (( nodeList==null ) || ( nodeList.length == 0 ))
    {
      return false;
    }

    // The destination location is first checked for writability; writable nodes go on to the
    // subdirectory checks and the others to the existence checks below.
    isDirWritable( nodeList, destLoc, wDLNodes, noWDLNodes );
    
    if ( wDLNodes.size() > 0 )
    {
      // Check for write permission on subdir
      Vector wSubDirNodes = new Vector(); 
      Vector noWSubDirNodes = new Vector();
      isDirWritable( wDLNodes, subDirPath, wSubDirNodes, noWSubDirNodes );
      // Nodes where the CVU subdirectory is already writable pass outright; the rest are checked
      // for whether the subdirectory exists at all.
      succNodes.addAll( wSubDirNodes );
      // Check if subdir exists
      if ( noWSubDirNodes.size()  > 0 )
      {
        Vector subDirNodes = new Vector();
        Vector noSubDirNodes = new Vector();
        dirExists( noWSubDirNodes, subDirPath, subDirNodes, noSubDirNodes);
        // A node whose subdirectory is not writable and does not exist counts as a success, since
        // the subdirectory can be created under the writable destination location.
        succNodes.addAll( noSubDirNodes );
        if ( subDirNodes.size() > 0 ) // Exists but not writable
        {
          if ( report )
          {
            Object[] args = new String[]{subDirPath};
            ReportUtil.printError( s_msgBundle.getMessage("9013", false, args) );
            ReportUtil.sureprintNodelist(subDirNodes);
          }
          failNodes.addAll( subDirNodes );
        }

      }
    }

    if ( noWDLNodes.size() > 0 )
    {
      // Check if DestLoc exists
      Vector dLNodes = new Vector();
      Vector noDLNodes = new Vector();
      pathExists( noWDLNodes, destLoc, dLNodes, noDLNodes);
      if ( dLNodes.size() > 0 ) // Exists but not Writable
      {
        failNodes.addAll( dLNodes );
        if ( report )
        {
          Object[] args = new String[]{destLoc};
          ReportUtil.printError( s_msgBundle.getMessage("9012", 
                                          false, args) );
          ReportUtil.sureprintNodelist( dLNodes );
        }
      }
      if ( noDLNodes.size() > 0 ) // Doesn't exist
      {
        // Check for write permission on parent dir
        Vector wParentNodes = new Vector();
        Vector noWParentNodes = new Vector();
        // If the destination location does not exist, it can still be created when its parent is
        // writable. For a location like "/tmp/cv/" the parent is "/tmp".
        String destLocParent = new File(destLoc).getParent();        
        isDirWritable( noDLNodes, destLocParent, 
                       wParentNodes, noWParentNodes );
        succNodes.addAll( wParentNodes );
        if ( noWParentNodes.size() > 0 ) // Error
        {
          failNodes.addAll( noWParentNodes );
          if ( report )
          {
            Object[] args = new String[]{destLoc};
            ReportUtil.printError( s_msgBundle.getMessage("9014", 
                                            false, args) );
            ReportUtil.sureprintNodelist( noWParentNodes );
          }
        }
      }
    }
        
    if ( succNodes.size() > 0 ) 
    {
      String[] tempNodeList = (String[])succNodes.toArray
                                (new String[succNodes.size()]);
      resultSet.addResult( tempNodeList, 1 );
    }
    if ( failNodes.size() > 0 )
    {
      if ( report )
      {
        // With a single node, or with every node failing, only the overall failure message is
        // printed; otherwise the nodes that passed are listed.
        if (1 == nodeList.length)
        {
          Object[] args = null;
          ReportUtil.sureprintln(s_msgBundle.getMessage("9016", false, args));
          ReportUtil.sureprintln(s_msgBundle.getMessage("0007", false));
        }
        else if (failNodes.size() == nodeList.length)
        {
          Object[] args = null;
          ReportUtil.sureprintln(s_msgBundle.getMessage("9016", false, args));
          ReportUtil.sureprintln(s_msgBundle.getMessage("0007", false));
        }
        else
        {
          ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
          ReportUtil.sureprintNodelist(new Vector(succNodes));
        }
      }
      String[] tempNodeList = (String[])failNodes.toArray
                              (new String[failNodes.size()]);
      resultSet.addResult( tempNodeList, 2 );
    }

    // user cant perform operations if no 
    // nodes are writable
    if (succNodes.size() == 0)
      return false;

    String[] tempNodeList = (String[])succNodes.toArray
                            (new String[succNodes.size()]);
    
    // Only nodes that passed the destination checks are queried for their exectask version, so an
    // unwritable node never reaches the version comparison.
    new GlobalExecution().getExectaskVer( tempNodeList, verResultSet );
    
    Trace.out("VerificationUtil::   getExectaskVer() performed!!");
    // The first pass decides which nodes are writable; from here both collections are rebuilt from
    // the exectask version results, so only nodes queried below can appear in them.
    succNodes.clear();
    failNodes.clear();
    incompatibleNodes.clear();
    
    Hashtable t = verResultSet.getResultTable();
    Enumeration e = t.keys();
    while(e.hasMoreElements())
    {
      String node = (String)e.nextElement();
      Result result = (Result)t.get(node);
      
      if ( result.getStatus() == 1 )
      {
        String exectaskVersion = (String)result.getResultInfoSet().firstElement();
        Trace.out("Exectask version on node '" + node + "' is '" + 
                   exectaskVersion + '"');
        if (compatibleExectask( exectaskVersion ))
        {
          Trace.out( "Compatible exectask found on node: "+ node );
          succNodes.add(node);
        }
        else
        {
          Trace.out( "Incompatible exectask found on node: "+ node );                      
            incompatibleNodes.add(node);
        }
      }
      else
      {
        failNodes.add(node);
        Trace.out("Exectask version couldn't be fetched from node: " + node);
        resultSet.addResult(node, 2 );
      }    
    }
    
    if ( incompatibleNodes.size() != 0 )
    {
      // delete all files in subdir on these nodes
      Trace.out("The exectask is found to be incompatiable on nodes: " + 
                  strVect2List(incompatibleNodes) );
      tempNodeList = (String[])incompatibleNodes.toArray(new String[incompatibleNodes.size()]);
      for( int i=0; i < tempNodeList.length; i++ )
      {
        String node = tempNodeList[i];
        boolean succ = false;
        try
        {
          // An incompatible exectask is only counted as usable once its subdirectory is removed;
          // if removeDirectory returns false without throwing, the node lands in neither succNodes
          // nor failNodes.
          succ = clusterCmd.removeDirectory( new String[]{node}, subDirPath, true );
          if ( succ )
          {
            Trace.out("Successfully deleted the contents of directory '" + subDirPath + "' on node '" + node + "'" );
            succNodes.add(node);
          }
        }
        catch( ClusterException ce )
        {
          Trace.out("Exception occured: \n" + ce );
          Trace.out("Failure in deleting contents of directory '" + subDirPath + "' on node '" + node + "'" );
          failNodes.add(node);
          resultSet.addResult( node, 2 );
        }
      }                   
    }

    // Success means every requested node ended up in succNodes, so nodes dropped earlier by the
    // writability checks, or never answered by the exectask query, make this false even when the
    // rest pass.
    return ( succNodes.size() == nodeList.length);
  }

  /**
   * Checks if User Equivalence exists on the node(s).
   * @param nodeList : List of Nodes
   * @param succNodeVect : SUCCESS Nodes
   * @param failNodeVect : FAILURE Nodes
   * @return true if all of the nodes have user equivalence.
   */
  public static boolean isUserEquivalence(String[] nodeList, Vector succNodeVect, Vector failNodeVect)
  {
    succNodeVect.clear();
    failNodeVect.clear();
    ResultSet userEquivResultSet = new ResultSet();

    // Checking the existence of User Equivalence that needs to be remotely executed
    new GlobalExecution().checkUserEquiv( nodeList, userEquivResultSet );

    Trace.out("VerificationUtil::   checkUserEquiv() performed!!");

    Hashtable t = userEquivResultSet.getResultTable();
    Enumeration e = t.keys();
    while(e.hasMoreElements())
    {
      String node = (String)e.nextElement();
      Result result = (Result)t.get(node);
      if ( result.getStatus() == 1 )
      {
        succNodeVect.add(node);
        Trace.out( "User Equivalence exists on on node: "+ node );
      }
      else
      {
        failNodeVect.add(node);
        Trace.out( "User Equivalence couldn't be performed on node: "+ node );
      }
    }

    if ( failNodeVect.size() == 0 )
      return true;
    else
      return false;
  }

  /**
   * Get the nodes in which the User Equivalence exists, given a list of Nodes.
   * @param nodeList : List of Nodes
   * @return Nodelist where user equivalence exists.
   */
  public static String[] getUserEquivalentNodes(String[] nodeList, ResultSet resultSet)
  {
    String[] validNodeArr = nodeList;
    Vector failNodeVect = new Vector();
    Vector succNodeVect = new Vector();

    validNodeArr = getReachableNodes( nodeList );
    if ( validNodeArr == null ) // no reachable nodes
    {
      // error already printed when checking reachability
      if ( resultSet != null ) // add result in result set if not null
        resultSet.addResult( nodeList, 2 );
      return null;
    }
    
    boolean userEquivOnAll = isUserEquivalence( validNodeArr, succNodeVect, failNodeVect);

    if ( !userEquivOnAll ) // if user did not have equivalence on all nodes 
    {
      if ( succNodeVect.size() == 0 ) // we had no nodes to perform on
      {
	      String errmsg = s_msgBundle.getMessage("4008", false);
        ReportUtil.printError( errmsg + VerificationConstants.LSEP +
          s_msgBundle.getMessage("0007", false) + VerificationConstants.LSEP );
        if ( resultSet != null ) // add result in result set if not null
          resultSet.addResult( nodeList, 2 );
        return null;
      }
      else if ( failNodeVect.size() != 0 ) // we had some nodes to perform on
      {
        ReportUtil.printWarning( s_msgBundle.getMessage("4009", false) );
        ReportUtil.sureprintNodelist( failNodeVect ); 
        ReportUtil.sureprintln( s_msgBundle.getMessage("0008", false) );
        ReportUtil.sureprintNodelist( succNodeVect );
        validNodeArr = (String[])succNodeVect.toArray(new String[succNodeVect.size()]);
      }
    }

    if ( resultSet != null ) // add result in result set if not null
    {
      resultSet.addResult( validNodeArr, 1);
      // add the invalid nodes in result set
      String[] invalidArr = diffStringArr(nodeList, validNodeArr);
      if (( invalidArr != null ) && ( invalidArr.length != 0 ))
      {
        resultSet.addResult( invalidArr, 2 );
      }
    }
    return validNodeArr;
    
  }

  /**
   * Get the nodes in which the User Equivalence exists, given a list of Nodes.
   * @param nodeList : List of Nodes
   * @return Nodelist where user equivalence exists.
   */
  public static String[] getUserEquivalentNodes(String[] nodeList)
  {
    return getUserEquivalentNodes( nodeList, null );
  }

  /*
   *
   * Check if user equivalence exists on this node to tigger a remote command
   * @param node
   * @param displayErr: if set to true the err message is displayed
   * @return true/false
   */
  public static boolean isUserEquivalenceOnNode(String node, boolean displayErr) 
  {
    boolean nodeReachable = false;

    nodeReachable = areNodesReachable( new String[] { node }, new Vector(), new Vector() );
    if(!nodeReachable)
    {
      if(displayErr)
        ReportUtil.printError(s_msgBundle.getMessage("4097", false, new String[]{node}));
      return false;
    }

    if (!isUserEquivalence( new String[] { node }, new Vector(), new Vector()) )
    {
      if(displayErr) 
        ReportUtil.printError(s_msgBundle.getMessage("4098", false, new String[]{node}));
      return false;
    } 
    return true;       
  }

  /**
   * Checks if Nodes are Reachable.
   * @param nodeList : List of Nodes
   * @param succNodeVect : SUCCESS Nodes
   * @param failNodeVect : FAILURE Nodes
   * @return true/false based on nodes are reachable or not
   */
  public static boolean areNodesReachable(String[] nodeList, Vector succNodeVect, Vector failNodeVect)
  {
    succNodeVect.clear();
    failNodeVect.clear();
    
    new ResultSet();
        
    boolean[] nodeConArray = new boolean[nodeList.length];
    try
    {
      new VerifyNetwork().checkReachFromLocalNode( nodeList, nodeConArray );
    }
    catch( NetworkException e )
    {
      Trace.out( "NetworkException "+ e );
    }

    Trace.out("VerificationUtil::   checkReachFromSrcNode() performed!!");

    for ( int i = 0; i < nodeList.length; i++ )
    {
      String node = nodeList[i];
      if ( nodeConArray[i] )
      {
        succNodeVect.add(node);
        Trace.out( "Node \'" + node + "\' is reachable" );
      }
      else
      {
        failNodeVect.add(node);
        Trace.out( "Node \'" + node + "\' is not reachable" );
      }
    }
    
    if ( failNodeVect.size() == 0 )
      return true;
    else
      return false;
  }


  /**
   * Get the nodes from the list which are Reachable from Local node.
   * @param nodeList : List of Nodes
   * @param resultSet : Passed contains SUCCESSFUL and FAILED Nodelist as ResultSet
   * @return reachable nodes, or null if none is reachable.
   */
  // This function tries to ping from this node to all of the nodes passed in
  // the nodeList argument and then creates a String array with the nodes that were
  // reachable.
  public static String[] getReachableNodes(String[] nodeList, ResultSet resultSet)
  {
    return getReachableNodes(nodeList, resultSet, true);
  }
  /**
   * When bShowErr is false, nothing is printed but the result set is still filled. Returns null
   * when no node can be reached.
   */
  public static String[] getReachableNodes(String[] nodeList, ResultSet resultSet, boolean bShowErr)
  {
    String[] validNodeArr = nodeList;
    Vector failNodeVect = new Vector();
    Vector succNodeVect = new Vector();
    boolean allReachable = false;

    allReachable = areNodesReachable(nodeList, succNodeVect, failNodeVect);


    if ( !allReachable ) // if not all nodes are reachable
    {
      if ( succNodeVect.size() == 0 ) // we had no reachable nodes
      {
        if (bShowErr)
        {
          String errmsg = s_msgBundle.getMessage("4095", false);
          ReportUtil.printError( errmsg + VerificationConstants.LSEP +
            s_msgBundle.getMessage("0007", false) + VerificationConstants.LSEP );
        }
        if ( resultSet != null ) // add result in result set if not null
          resultSet.addResult( nodeList, 2 );
        return null;
      }
      else if ( failNodeVect.size() != 0 ) // we had some reachable nodes
      {
        if (bShowErr)
        {
          ReportUtil.printWarning( s_msgBundle.getMessage("4096", false) );
          ReportUtil.sureprintNodelist( failNodeVect ); 
          ReportUtil.sureprintln( s_msgBundle.getMessage("0008", false) );
          ReportUtil.sureprintNodelist( succNodeVect );
        }
        validNodeArr = (String[])succNodeVect.toArray(new String[succNodeVect.size()]);
      }
    }

    if ( resultSet != null ) // add result in result set if not null
    {
      resultSet.addResult( validNodeArr, 1);
      // add the invalid nodes in result set
      String[] invalidArr = diffStringArr(nodeList, validNodeArr);
      if (( invalidArr != null ) && ( invalidArr.length != 0 ))
      {
        resultSet.addResult( invalidArr, 2 );
      }
    }
    return validNodeArr;
    
  }
  
  /**
   * Get the nodes from the list which are Reachable from Local node.
   * @param nodeList : List of Nodes
   * @return reachable nodes, or null if none is reachable.
   */
  // This function tries to ping from this node to all of the nodes passed in
  // the nodeList argument and then creates a String array with the nodes that were
  // reachable.
  public static String[] getReachableNodes(String[] nodeList)
  {
    return getReachableNodes( nodeList, null );
  }
  
  /**
   * Checks if Node is Reachable.
   * @param node
   * @return true/false based on nodes is reachable or not
   */
  public static boolean isNodeReachable(String node)
  {
    Trace.out("==== Checking rechability of node: " + node);
    String nodelist[] = new String[1];
    nodelist[0] = node;
    String noderslt[] = getReachableNodes( nodelist, null, false );
    if (( noderslt == null ) || ( noderslt.length == 0 ))
      return false;
    return true;
  }

  /**
   * Get the nodes from the list which the CRS Home has been installed.
   * @param nodeList : List of Nodes
   * @param resultSet : Passed contains SUCCESSFUL and FAILED Nodelist as ResultSet
   * @return nodes with CRS installed, or null if none.
   */
  public static String[] getNodesWithCRSInstall(String[] nodeList, ResultSet resultSet)
  {
    String[] validNodeArr = nodeList;
    Vector failNodeVect = new Vector();
    Vector succNodeVect = new Vector();
    boolean crsInstallOnAll = isCRSInstalled(nodeList, succNodeVect, failNodeVect);


    if ( !crsInstallOnAll ) // if CRS is not installed on all nodes 
    {
      if ( succNodeVect.size() == 0 ) // we had no nodes with CRS installed
      {
        String errmsg = s_msgBundle.getMessage("4037", false);
        ReportUtil.printError( errmsg + VerificationConstants.LSEP +
          s_msgBundle.getMessage("0007", false) + VerificationConstants.LSEP );
        if ( resultSet != null ) // add result in result set if not null
          resultSet.addResult( nodeList, 2 );
        return null;
      }
      else if ( failNodeVect.size() != 0 ) // we had some nodes with CRS installed
      {
        ReportUtil.printWarning( s_msgBundle.getMessage("4038", false) );
        ReportUtil.sureprintNodelist( failNodeVect ); 
        ReportUtil.sureprintln( s_msgBundle.getMessage("0008", false) );
        ReportUtil.sureprintNodelist( succNodeVect );
        validNodeArr = (String[])succNodeVect.toArray(new String[succNodeVect.size()]);
      }
    }

    if ( resultSet != null ) // add result in result set if not null
    {
      resultSet.addResult( validNodeArr, 1);
      // add the invalid nodes in result set
      String[] invalidArr = diffStringArr(nodeList, validNodeArr);
      if (( invalidArr != null ) && ( invalidArr.length != 0 ))
      {
        resultSet.addResult( invalidArr, 2 );
      }
    }
    return validNodeArr;
    
  }

  /**
   * Get the nodes from the list which the CRS Home has been installed.
   * @param nodeList : List of Nodes
   * @return nodes with CRS installed, or null if none.
   */
  public static String[] getNodesWithCRSInstall(String[] nodeList)
  {
    return getNodesWithCRSInstall( nodeList, null );
  }


  /**
   * Finds masterArr - subArr and return the result as an array of Strings.
   * @param  String[] masterArr 
   * @param  String[] subArr
   * @return masterArr-subArr
   */
  public static String[] diffStringArr(String[] masterArr, String[] subArr)
  {
    Vector resultVect = new Vector();
    for (int i=0; i < masterArr.length; i++)
    {
      boolean toInclude = true;
      for (int j=0; j <subArr.length; j++)
      {
        if (subArr[j].equals(masterArr[i]))
        {
          // dont include this
          toInclude = false;
          break;
        }
      }

      if ( toInclude )
      {
        resultVect.add(masterArr[i]);
      }
    }

    return (String[])resultVect.toArray(new String[resultVect.size()]);
  }


  // Returns the display name for the given daemon tag name.
  public static String getDaemonDisplayName( String daemonTag )
  {
    String daemonDispName = null;
    if ( daemonTag.equalsIgnoreCase("crsd") )
    {
      daemonDispName = VDMUtil.getDaemonDisplayName("crsd");
      if(daemonDispName == null)
        ReportUtil.printError(s_msgBundle.getMessage("9006", false)+VerificationConstants.LSEP);
    }
    else if ( daemonTag.equalsIgnoreCase("ocssd") )
    {
      daemonDispName = VDMUtil.getDaemonDisplayName("ocssd");
      if(daemonDispName == null)
        ReportUtil.printError(s_msgBundle.getMessage("9007", false)+VerificationConstants.LSEP);
    }
    else if ( daemonTag.equalsIgnoreCase("evmd") )
    {
      daemonDispName = VDMUtil.getDaemonDisplayName("evmd");
      if(daemonDispName == null)
        ReportUtil.printError(s_msgBundle.getMessage("9008", false)+VerificationConstants.LSEP);
    }
    else
    {
      daemonDispName = daemonTag;
    }
    return daemonDispName;
  }


  // Returns the internal name for the given daemon tag name.
  public static String getDaemonInternalName( String daemonTag )
  {
    String daemonIntlName = null;
    if ( daemonTag.equalsIgnoreCase("crsd") )
    {
      daemonIntlName = VDMUtil.getDaemonInternalName("crsd");
      if(daemonIntlName == null)
        ReportUtil.printError(s_msgBundle.getMessage("9009", false)+VerificationConstants.LSEP);
    }
    else if ( daemonTag.equalsIgnoreCase("ocssd") )
    {
      daemonIntlName = VDMUtil.getDaemonInternalName("ocssd");
      if(daemonIntlName == null)
        ReportUtil.printError(s_msgBundle.getMessage("9010", false)+VerificationConstants.LSEP);
    }
    else if ( daemonTag.equalsIgnoreCase("evmd") )
    {
      daemonIntlName = VDMUtil.getDaemonInternalName("evmd");
      if(daemonIntlName == null)
        ReportUtil.printError(s_msgBundle.getMessage("9011", false)+VerificationConstants.LSEP);
    }
    else
    {
      daemonIntlName = daemonTag;
    }
    return daemonIntlName;
  }

  // Returns the message bundle for the given facility.
  public static MessageBundle getMessageBundle(String facility) {
      return MessageBundle.getMessageBundle(facility);
  }

  // gives an environment variable value back
  public static String getEnv( String envVar )
  {
    String value = null;
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    // Returns null when the native lookup fails or gives no result.
    NativeResult nativeRes = nativeSys.getEnvironment(envVar);
    if (( nativeRes != null ) && (nativeRes.getStatus()))
      value = nativeRes.getStringResult();
    else
      value  = null;

    Trace.out("==== getEnv reports: "+ envVar + "=" + value);
    return value;        
  }

  /**
   * @return unique Distribution ID for the platform.
   */
  public static String getUniqueDistributionID()
  {
    // If the platform gives no ID or a blank one, the configured CV_ASSUME_DISTID is used, with
    // environment fallback.
    new sVerificationUtil();
    String udid = sVerificationUtil.getUniqueDistributionID();
    if ((udid == null) || (0 == udid.trim().length()))
    {
      // Fall back to the configured value
      udid = VerificationUtil.getConfiguredValue( VerificationUtil.ASSUME_DISTID, true );
      Trace.out("==== Using default distribution ID: " + udid);
    }
    return udid;
  }

  /* 
   * Compares 2 version numbers in the X.Y.Z format 
   * Returns a negative value if str1 < str2
   * Returns 0 if str1 == str2
   * Returns a positive value if str1 > str2
   */
  public static int compareVersions(String str1, String str2, String dlm)
  {
    Trace.out("==== About to compare str1:" + str1 +",str2:"+ str2 +",dlm:" + dlm);
    int status=0;

    // Extract the components of the versions
    String[] str1Tokens = VerificationUtil.getTokensAsArray(str1, dlm);
    String[] str2Tokens = VerificationUtil.getTokensAsArray(str2, dlm);

    if ((str1Tokens.length==0) && (str2Tokens.length == 0))
    {
      Trace.out("==== compareVersions status :0" );
      return 0;
    }

    for (int i=0; i < str1Tokens.length; i++)
    {
      // Check if str1 has more tokens than str2
      if (str2Tokens.length <= i)
      {
        Trace.out("==== str2 has less tokens that str1");
        Trace.out("==== compareVersions status :1");
        return 1;
      }
      status = VerificationUtil.compareAlpahnumeric(str1Tokens[i], str2Tokens[i]);
      if (status != 0)
      {
        Trace.out("==== compareVersions \'"+str1Tokens[i]+"\'" + " & \'" +str2Tokens[i] + "\'"+" = "+ status);
        return status;
      }
    }

    if (str1Tokens.length == str2Tokens.length )
    {
      Trace.out("==== compareVersions status :0");
      return 0;
    }
    else
    {
      Trace.out("==== compareVersions status :-1");
      return -1;
    }

  }

  /*
    * Compares 2 strings where the numbers are followed by alphabets
    * Returns a negative value if str1 < str2
    * Returns 0 if str1 == str2
    * Returns a positive value if str1 > str2
    *
    *
    * */
  public static int compareAlpahnumeric (String str1 , String str2)
  {
    int status = 0;
    Trace.out("==== Comparing alphanumeric strings: " + str1 + " & " + str2);

    // get num span in str1
    int str1_numSpan = VerificationUtil.getNumericSpan(str1);
    String str1_num = str1.substring( 0, str1_numSpan);
    String str1_aph = str1.substring( str1_numSpan, str1.length() );

    Trace.out("==== " + str1 + ": num '" + str1_num + "', alpha '" + str1_aph + "'" );

    // get num span in str2
    int str2_numSpan = VerificationUtil.getNumericSpan(str2);
    String str2_num = str2.substring( 0, str2_numSpan);
    String str2_aph = str2.substring( str2_numSpan, str2.length() );
    Trace.out("==== " + str2 + ": num '" + str2_num + "', alpha '" + str2_aph + "'" );

    status = compareNumeric( str1_num, str2_num );
    if (status == 0)
      status = compareString( str1_aph, str2_aph );

    Trace.out("==== compareAlpahnumeric status "+ status);

    return status;
  }

  /*
    * Compares 2 strings
    * Returns a negative value if str1 < str2
    * Returns 0 if str1 == str2
    * Returns a positive value if str1 > str2
    */
  public static int compareString(String str1, String str2)
  {
    Trace.out("==== comparing strings: " + str1 + " & " + str2 );
    int status = 0;
    // Two nulls count as equal, and a null string is less than any non-null one.
    if ((str1 != null) || (str2 != null))
    {
      // str1 is considered greater
      if(str2 == null)
        status = 1;
      // str2 is considered greater
      else if (str1 == null)
        status = -1;
      // compare both non-null strings
      else
        status = str1.compareTo(str2);
    }

    Trace.out("==== comparision status: " + status );
    return status;
  }

  // Compares two numeric strings part by part between the decimal points, each part by value,
  // falling back to a string comparison
  private static int compareNumeric(String str1, String str2)
  {
    String[] parts1 = str1.split("\\.");
    String[] parts2 = str2.split("\\.");
    for (int i = 0; i < parts1.length && i < parts2.length; i++)
    {
      int status;
      try {
        status = Long.compare(Long.parseLong(parts1[i]), Long.parseLong(parts2[i]));
      } catch (NumberFormatException e) {
        status = compareString(parts1[i], parts2[i]);
      }
      if (status != 0)
        return status;
    }
    return parts1.length - parts2.length;
  }
  /* 
    * Gives the number of leading digits and decimal points in this string
    *
    * */
  public static int getNumericSpan(String str)
  {
    int i=0;
    if (str ==null)
    {
      Trace.out("==== Num series span for \'" +str+ "\' is: "+ i);
      return i;
    }

    // The span needs to include the decimal point that may be used as a separator
    for(i=0; i < str.length(); i++)
    {
      Character ch = new Character(str.charAt(i));
      if ( ( !Character.isDigit( str.charAt(i) ))&& 
           ( 0 != ch.compareTo(new Character('.'))))
        break;
    }

    Trace.out("==== Num series span for \'" +str+ "\' is: "+ i);

    return i;
  }

  // get the value for the config var
  public static String getConfiguredValue( String var, boolean bFBToEnv )
  {
    ConfigUtil cu = ConfigUtil.getInstance();
    return cu.getConfiguredValue( var, bFBToEnv );        
  }


  // Validates that CV_DESTLOC is absolute and records the RDBMS version
  public static void getExecutionEnvironment() throws InvalidEnvironmentException
  {
    String destLoc = VerificationUtil.getDestLoc();
    if ( destLoc == null || ! (new File(destLoc)).isAbsolute() )
      throw new InvalidEnvironmentException(
            s_msgBundle.getMessage("9018", false, 
                                     new String[]{destLoc} ));
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    String rdbmsVer = null;
    try {
      rdbmsVer = nativeSys.getRDBMSVersion();
    } catch(NativeException ne) {
      Trace.out(ne);
      throw new InvalidEnvironmentException(
            s_msgBundle.getMessage("9021", false));
    }
    VerificationUtil.setRDBMSVersion( rdbmsVer );
    Trace.out( "RDBMS Version is -->" + VerificationUtil.getRDBMSVersion());    
    sVerificationUtil.getExecutionEnvironment();   
  }

 
  /**
   * This is an exact string match against the RDBMS version plus ".1", so "10.2.0.1.1" does not
   * match "10.2.0.1.01".
   */
  public static boolean compatibleExectask( String exectaskVersion )
  {
    Trace.out( "Comparing framework version \'" + getFrameworkVersion() + 
      "\' with exectask version \'" + exectaskVersion + "\'" );
    return getFrameworkVersion().equals(exectaskVersion);
  }

  public static String getFrameworkVersion()
  {
    // RDBMS version followed by the revision number
    return getRDBMSVersion() + '.' + "1";
  }

  public static String getRDBMSVersion()
  {
    return s_RDBMSVersion;
  }

  public static void setRDBMSVersion(String rdbmsVer)
  {
    s_RDBMSVersion = rdbmsVer;
  }

  /**
   * Returns null when ParamManager is not initialized or no release was given.
   */
  public static String getRequestedRelease()
  {
    String reqRel = null;
    try
    {
      ParamManager pm = ParamManager.getInstance();
      reqRel = pm.getSinglePartArgVal(Argument.ARG_RELEASE);
      Trace.out("==== Requested release is: " + reqRel);
    }
    catch (UninitializedParamManagerException e)
    {
      Trace.out(e);
    }
    return reqRel;
  }

  // returns the active version running on the CRS Home.
  public static String getCRSActiveVersion()
  {
    String actVersion = null;
    String crsHome = getCRSHome();
    try
    {
      ClusterInfo cluInfo = new ClusterInfo(crsHome);
      actVersion = cluInfo.getCRSActiveVersionString();
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out(nche);
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out(nsee);
    }
    catch (ClusterInfoException cie)
    {
      Trace.out(cie);
    }

    Trace.out("==== The active version for CRS is: " + actVersion);
    return actVersion;
  }
}
