/*
 * Represents a Veritas disk group as a StorageInfo of type TYPE_VXDG, with the disk group id as
 * its signature. getDGByVolume runs vxprint, keeps the disk group and path lines, and picks the
 * group whose volume path matches the given storage path. getSharedOnLocal runs vxdg list and
 * keeps groups whose state is both shared and enabled. Both run a RemoteExecCommand through
 * ClusterCmd on the host cached by sStorageUtil, and a failed submit or unparsable output ends in
 * StorageException.
 */
package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.GenericUtil;

class sVXDGInfo extends StorageInfo implements StorageConstants {

    /*
    * Location of veritas commands.
    */
    private static final String VXDG_LOC = "/usr/sbin/";

    // Disk group id, returned as the signature.
    private String m_dgid = null;

    /**
     * Groups built by getDGByVolume pass a null id; groups from parseVXDGList carry the third
     * token of their list line.
     */
    sVXDGInfo( String dgname, String node, String dgid){
        super( dgname, node, TYPE_VXDG);
        m_dgid = dgid;
    }

    public void getDetails( Vector stList)
    {
        // Nothing more to do.
    }

    public String getSignature(){ return m_dgid; }

    /**
     * The volume is named by stInfo.getName() and matched by stInfo.getPath(); the result carries
     * the node of stInfo, although vxprint runs on the local host.
     */
    public static sVXDGInfo getDGByVolume(StorageInfo stInfo) throws StorageException
    {
      // The volume name is single-quoted so the shell takes it literally.
      String cmdStr = VXDG_LOC + "vxprint -lv "
      +"'"+String.valueOf(stInfo.getName()).replace("'", "'\\''")+"'"
      +" | egrep -i '(Disk.group)|(path=)' ";

      String[] args = {""};
      String localHost = sStorageUtil.getLocalHost();

      RemoteExecCommand cmd = 
      new RemoteExecCommand( cmdStr, args, null, localHost, null, null, null);

      boolean cmdSucc = false;
      Command[] cmdArray = { cmd };

      Trace.out("_st_:about to get enclosing dg");
      try {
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

      // A null result, which occurs when no pair matched and there was not exactly one pair,
      // becomes StorageException 7008.
      sVXDGInfo foundDg = parseGetDGByVolume( cmd, stInfo);

      if( foundDg == null){
          Trace.out("_st_: No DiskGroups found for "+stInfo.getName());
          throw new StorageException( "7008");
      }

      return foundDg;
    }

    private static sVXDGInfo parseGetDGByVolume(
      RemoteExecCommand cmd, StorageInfo stInfo) throws StorageException
    {
        int numDGs = 0;
        String dgName = null;
        String path = null;
        String givenPath = stInfo.getPath();

        String node = cmd.getNode();
        String[] lines = cmd.getCommandResult().getResultString();
        sVXDGInfo foundDg = null;

        try{
            // Turning rdsk into dsk lets a raw device path match the block path that vxprint
            // reports; for example, /dev/vx/rdsk/dg1/vol1 becomes /dev/vx/dsk/dg1/vol1.
            givenPath = givenPath.replaceFirst("rdsk", "dsk");
        } catch ( PatternSyntaxException e){
            Trace.stackTrace(e);
            Trace.out("_st_: path not in"+
            " /dev/vx/dsk/<diskgroup>/<volume> format");
        }

        // An odd line count means some disk group line has no path line, so the output is traced
        // and rejected.
        if( (0 != (lines.length%2))){
            Trace.out("_st_: numLines not even");
            for( int lNum=0; lNum< lines.length;lNum++){
                Trace.out("_st_:line["+lNum+"]= "+lines[lNum]);    
            }
            throw (new StorageException());
        }

          // Lines come in pairs: disk group, then path.
          for( int lNum=0; lNum< lines.length;lNum++){
              // The group name is read with the 'Disk group:' key; lNum is then advanced inside
              // the loop, so the path comes from the next line and each pass consumes one pair.
              dgName =
                GenericUtil.getNextStrNoCase( lines[lNum], "Disk group:", null);
              lNum++;
              numDGs++;

              path = GenericUtil.getNextStrNoCase( lines[lNum], "path=", null);

              try{
                  // The same normalization is applied to the reported path, so both sides are
                  // compared in dsk form.
                  path = path.replaceFirst("rdsk", "dsk");
              } catch ( PatternSyntaxException e){
                  Trace.stackTrace(e);
              }

              Trace.out("_st_ testing:"+path+
              "|"+dgName+"|"+givenPath);

              // When several pairs match, the last match wins because foundDg is overwritten each
              // time.
              if( givenPath.equals(path)){
                foundDg = new sVXDGInfo( dgName, stInfo.getNode(), null);
              }

          }

        // With exactly one pair, that group is returned whatever its path, overriding the match
        // test; with no lines numDGs stays 0 and the result can only be null.
        if( 1 == numDGs){
          foundDg = new sVXDGInfo( dgName, stInfo.getNode(), null);
        }


        return foundDg;
    }

    public static Vector getSharedOnLocal() throws StorageException{

        String cmdStr = VXDG_LOC + "vxdg -sq list";
        String[] args = {""};
        String localNode = sStorageUtil.getLocalHost();

        RemoteExecCommand cmd = 
        new RemoteExecCommand( cmdStr, args, null, localNode,null,null,null);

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

        return parseVXDGList( cmd);

    }

    private static Vector parseVXDGList( RemoteExecCommand cmd) throws StorageException
    {

      Vector retVector = new Vector();

      boolean isEnabled = false;
      boolean isShared = false;
      String currLine = null;
      String[] resultLines = cmd.getCommandResult().getResultString();
      String name = null;
      String state = null;
      String dgid = null;
      sVXDGInfo dgInfo =null;

      try {
          // Only pick the shared and enabled dgs.
          for(int i =0; i < resultLines.length;i++){
            currLine = resultLines[i];
            StringTokenizer stLine = new StringTokenizer( currLine);
      
            // Each line must give at least name, state and id tokens; a shorter line makes
            // nextToken throw, and this is reported as StorageException 7001 with the line traced.
            name = stLine.nextToken();
            state = stLine.nextToken().toLowerCase();
            dgid = stLine.nextToken();
            
            // The state was lowercased first, so matching ignores case; a state containing enabled
            // but not shared is traced and skipped, and a state without enabled is skipped.
            isEnabled = (-1 != state.indexOf( "enabled"));
            isShared = (-1 != state.indexOf( "shared"));

            if ( !isShared ){
                Trace.out("_st_: VXDG -s list gave unshared dg! "+currLine);
            }
    
            if ( isShared && isEnabled ){
                dgInfo = new sVXDGInfo( name, cmd.getNode(), dgid);
                Trace.out("_st_:added "+dgInfo);
                retVector.add(dgInfo);
            }
    
          }// end for
      } 
      catch (Exception e)
      {
        Trace.out( "The last line caused an exception: "+currLine);
        throw new StorageException( "7001", e);
      }

      // This is tracing only; empty output yields an empty vector rather than an error.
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
        // Includes the id, which prints as null for groups that come from getDGByVolume.
        return (getNode()+":"+getName()+":"+m_dgid);
    }
}
