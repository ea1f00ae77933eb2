/*
 * Represents an LVM volume group as a StorageInfo of type TYPE_LVMDG, with the volume group id as
 * its signature. Each static lookup builds a shell pipeline over the LVM tools in /usr/sbin and
 * sends it through ClusterCmd as a RemoteExecCommand to the local host cached by sStorageUtil. It
 * then hands the command's result lines to a private parser. getDGByVolume resolves a logical
 * volume device name to the group that holds it, and getSharedOnLocal lists the local groups with
 * their ids.
 */
package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;

class sLvmDGInfo extends StorageInfo implements StorageConstants {

    /*
    * Location of lvm commands.
    */
    private static final String LvmDG_LOC = "/usr/sbin/";

    // Volume group id, returned as the signature.
    private String m_dgid = null;

    sLvmDGInfo( String dgname, String node, String dgid){
        super( dgname, node, TYPE_LVMDG);
        m_dgid = dgid;
    }

    public void getDetails( Vector stList)
    {
        // Nothing more to do.
    }

    /**
     * For groups from getSharedOnLocal this is the id read from lsvg output; sLvmDGSharedStrategy
     * passes these objects to filterBySignature.
     */
    public String getSignature(){ return m_dgid; }

    /**
     * Only the name of stInfo feeds lslv, and only its node goes into the result; the lookup
     * itself runs on the local host.
     */
    public static sLvmDGInfo getDGByVolume(StorageInfo stInfo)throws StorageException
    {
      // Get the lvname.
      String lvname = stInfo.getName();

      //remove first '/dev/' and maybe first 'r'
      lvname = lvname.replaceFirst("^/dev/",""); 
      // Example: /dev/rlv01 loses /dev/ to become rlv01, then loses the leading r to become lv01,
      // which is the name given to lslv.
      lvname = lvname.replaceFirst("^r","");
      Trace.out("After replaeing "+lvname);
      //Command to serve the LV name to an LVM command.
      //The LV name is single-quoted so the shell takes it literally.
      String cmdStr = LvmDG_LOC + "//"+"lslv "+"'"+lvname.replace("'", "'\\''")+"'"
                      +" | grep 'VOLUME GROUP' | awk '{print $6}' ";
      String[] args = {""};
      // Cached after the first call, so every lookup targets the same node.
      String localHost = sStorageUtil.getLocalHost();

      RemoteExecCommand cmd = 
      new RemoteExecCommand( cmdStr, args, null, localHost, null, null, null);

      boolean cmdSucc = false;
      Command[] cmdArray = { cmd };

      Trace.out("_st_:about to get enclosing dg");
      try {
        // A ClusterException and a false return both abort with StorageException; output is parsed
        // only after a true return.
        cmdSucc = new ClusterCmd().submit( cmdArray);
      }
      catch ( ClusterException e ) {
        Trace.out(">>ClusterException[Thread:"+ Thread.currentThread().getName()+"]: "+e);
        throw new StorageException( "7001", e);
      }

      if( !cmdSucc){
          Trace.out("ClusterCmd.submit failed ");
          throw new StorageException(
          "Failed to get shared disk groups");
      }

      sLvmDGInfo foundDg = parseGetDGByVolume( cmd, stInfo);

      if( foundDg == null){
          Trace.out("_st_: No DiskGroups found for "+stInfo.getName());
          throw new StorageException( "7008");
      }

      return foundDg;
    }

    private static sLvmDGInfo parseGetDGByVolume(
      RemoteExecCommand cmd, StorageInfo stInfo) throws StorageException
    {
        String node = cmd.getNode();
        String[] lines = cmd.getCommandResult().getResultString();
        String dgName = null;
        sLvmDGInfo foundDg = null;
        
        // Exactly one output line is accepted; no line at all or several lines both throw, after
        // every line has been traced.
        if( (1!= lines.length)){
            Trace.out("_st_: More than one VG found for LV :: ");
            for( int lNum=0; lNum< lines.length;lNum++){
                Trace.out("_st_:line["+lNum+"]= "+lines[lNum]);    
            }
            throw (new StorageException());
        }

          dgName = lines[0];
          // The line, already cut by awk to the sixth field of the VOLUME GROUP row, becomes the
          // group name; the node comes from stInfo and the id is left null.
          foundDg = new sLvmDGInfo( dgName, stInfo.getNode(), null);

        return foundDg;
    }

    // Get the volume groups listed by lsvg on localhost.
    // Returns a Vector of sLvmDGInfo objects.
    //
    public static Vector getSharedOnLocal() throws StorageException{

        // lsvg lists the group names, and xargs runs lsvg again on them. awk then prints the third
        // and sixth fields of each VOLUME GROUP row, separated by one space, which parseLvmDGList
        // reads as name and id.
        String cmdStr = LvmDG_LOC + "lsvg | /usr/bin/xargs " + LvmDG_LOC + "lsvg"
                        + " | /usr/bin/grep \"VOLUME GROUP\""
                        + " | /usr/bin/awk '{print $3  \" \" $6}'";

        String[] args = {""};
        String localNode = sStorageUtil.getLocalHost();

        RemoteExecCommand cmd = 
        new RemoteExecCommand( cmdStr, args, null, localNode, null, null, null);

        boolean cmdSucc = false;
        Command[] cmdArray = { cmd };

        Trace.out("_st_:about to get the list of shared dgs");
        try {
            cmdSucc = new ClusterCmd().submit( cmdArray);
        }
        catch ( ClusterException e) {
          Trace.out(">>ClusterException[Thread:"+ Thread.currentThread().getName()+"]: "+e);
          throw new StorageException(
          "Failed to get shared disk groups", e);
        }

        if( !cmdSucc){
            Trace.out("ClusterCmd.submit failed ");
            throw new StorageException(
        "Failed to get shared disk groups");
        }

        return parseLvmDGList( cmd);

    }

    private static Vector parseLvmDGList( RemoteExecCommand cmd) throws StorageException
    {

      Vector retVector = new Vector();

      boolean isEnabled = false;
      boolean isShared = false;
      String currLine = null;
      String[] resultLines = cmd.getCommandResult().getResultString();
      String name = null;
      String dgid = null;
      sLvmDGInfo dgInfo =null;

      try {
          // Each line holds the volume group name and its id.
          for(int i =0; i < resultLines.length;i++){
            currLine = resultLines[i];
            StringTokenizer stLine = new StringTokenizer( currLine);

            // Tokens are split on whitespace: for the line "vg1 id1" the name is vg1 and dgid is
            // id1, and any further tokens are ignored.
            name = stLine.nextToken();
            // A line with fewer than two tokens makes nextToken throw, and the catch turns this
            // into StorageException 7001.
            dgid = stLine.nextToken();
            
            dgInfo = new sLvmDGInfo( name, cmd.getNode(), dgid);
            Trace.out("_st_:added "+dgInfo);
            retVector.add(dgInfo);
    
          }// end for
      } 
      catch (Exception e)
      {
        Trace.out( "The last line caused an exception: "+name);
        throw new StorageException( "7001", e);
      }

      // This only traces the count and each entry; the vector is returned unchanged, and empty
      // output gives an empty vector.
      Trace.out("_st_: Num shared local dgs found "+retVector.size());
      Enumeration stEnum = retVector.elements();
      int i=0;
      while( stEnum.hasMoreElements()){
        Trace.out("in retVector"+stEnum.nextElement());
        i++;
      }
      return retVector;
    }

    public String toString(){
        return (getNode()+":"+getName());
    }
}
