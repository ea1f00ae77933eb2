package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.ExecutableNotFoundException;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/*
 * This class abstracts the business logic of remote commands execution
 * for storage related tasks
 */
class sCommandHandler extends CommandHandler
{
  /**
   * Message texts for the storage error codes, such as "7017", come from the "Prvf" bundle.
   */
  private static MessageBundle s_msgBundle = 
          VerificationUtil.getMessageBundle("Prvf");

    final static String MOUNT_LOC =   "/usr/sbin/";
    final static String IOSTAT_LOC =  "/usr/bin/";
    final static String EGREP_LOC =   "/usr/bin/";
    final static String GREP_LOC =    "/usr/bin/";
    final static String GREP =        "/usr/bin/grep";
    final static String MTAB_LOC =    "/etc/mtab";

    /**
     * wraps the command so that it runs in a shell with an English locale
     */
    static String makeEnglishUnixCmd(String cmd)
    {
       // The output is parsed by English keywords, so the command runs with LC_ALL=C and LANG=en
       // to keep it untranslated.
       String SHELL_CMD = "/bin/sh -c ";
       String LANG_VARS = "LC_ALL=C; export LC_ALL; LANG=en;export LANG;";
       // For "vxprint -tqG" this gives '/bin/sh -c "LC_ALL=C; export LC_ALL; LANG=en;export
       // LANG;vxprint -tqG"'. Since cmd ends up inside both double and single quotes, any argument
       // in it must be escaped with quoteForEnglishUnixCmd.
       return "'" + 
                 SHELL_CMD + 
                 '"' + 
                 LANG_VARS + 
                 cmd + 
                 '"' + 
                 "'";
    }

    /**
     * parses the result of a "get type" command returning an object of
     * StorageInfo representing the filesystem in question
     * 
     * 
     * @param cmd the command that was run
     * @param path the path to check the info for
     * @return the request StorageInfo 
     */
    StorageInfo parseTypeResult(VerificationCommand cmd, String path)
                                    throws StorageException
    {
       int exitCode = cmd.getVfyCode();

       // The non-shared code is tested before the general non-zero check so that it raises its own
       // exception and not the generic 7009.
       if (VFYCODE_NON_SHARED_FS == exitCode)
       {
         Trace.out("_st_:exitcode wasn't zero:" + String.valueOf(exitCode));
         throw new NonSharedFileSystemException("7015");
       }
       else if (0 != exitCode)
       {
         Trace.out("_st_:exitcode wasn't zero:" + String.valueOf(exitCode));
         throw new StorageException("7009");
       }

       // Any failure while reading the REALPATH, PREFNAME or STTYPE keys, or mapping the type, is
       // rethrown as a StorageException.
       try
       {
         // parse the result
         StorageInfo stInfo = null;
         String storageStr = cmd.getOutput();
         String realPath = GenericUtil.getValueByKey(storageStr, "REALPATH");
         String prefName = GenericUtil.getValueByKey(storageStr, "PREFNAME");
         String typeStr = GenericUtil.getValueByKey(storageStr, "STTYPE");

         int type = sStorageUtil.getTypeByStr(typeStr);
         stInfo = new StorageInfo(prefName, cmd.getNode(), realPath, type);
         Trace.out("_st_:type is --> " + stInfo);
         return stInfo;
       } 
       catch (Exception e)
       {
         Trace.out("_st_:parsing gettype failed");
         throw new StorageException(e);
       }
    }


    /**
     * generates the command to get storage configuration of the given
     * storage type on a node
     * 
     * @param node  generate the command for this node
     * @param type -- the numeric type of the storage
     * @return -- the command to run
     */
    RemoteExecCommand genInfoCmd(String node, int type) throws StorageException
    {
        // Only NFS, DISK, GPFS and LVMDG have commands here; any other type, CFS included, throws.
        switch(type)
        {
          case TYPE_NFS:
            return genNFSInfoCmd(node);

          case TYPE_DISK:
            return genDiskInfoCmd(node);

          case TYPE_GPFS:
            Trace.out("genInfoCmd : Returning GPFS Command \n");
            return genGPFSInfoCmd(node);

          case TYPE_LVMDG:
            Trace.out("genInfoCmd : Returning GPFS Command \n");
            return genLvmInfoCmd(node);

          default:
            Trace.out("_st_:genInfoCmd: Can't handle " +
                      sStorageUtil.getTypeStr(type));
            throw new StorageException();
        }
    }


    /**
     * generates the command to get storage configuration of the given
     * storage type for a path on a node
     * 
     * @param node  generate the command for this node
     * @param type -- the numeric type of the storage
     * @param path -- the path to get the configuration for
     * @return -- the command to run
     */
    RemoteExecCommand genInfoCmd(String node, int type, String path) throws StorageException
    {
        switch(type)
        {
          case TYPE_NFS:
             Trace.out("genInfoCmd : Returning NFS Command \n");
            return genNFSInfoCmd(node, path);

          case TYPE_DISK:
            return genDiskInfoCmd(node, path);

          case TYPE_GPFS:
             Trace.out("genInfoCmd : Returning GPFS Command \n");
            return genGPFSInfoCmd(node, path);

          case TYPE_LVMDG:
            Trace.out("genInfoCmd : Returning LVMDG Command \n");
            return genLvmInfoCmd(node, path);

          default:
            Trace.out("_st_:Don't know how to handle storage type " +
                      sStorageUtil.getTypeStr(type));
            throw new StorageException();
        }
    }

   RemoteExecCommand genLvmInfoCmd(String node)
   {
       // lsvg lists every volume group, xargs feeds them back to lsvg, and awk prints fields 3 and
       // 6 of each "VOLUME GROUP" line. parseLvmInfo reads that pair as name and id.
       String cmd ="/usr/sbin/lsvg | /usr/bin/xargs /usr/sbin/lsvg | /usr/bin/grep \"VOLUME GROUP\" | /usr/bin/awk '{print $3  \" \" $6}'";
       String[] args = new String[1];
       args[0] = "";
       Trace.out ("genLvmInfoCmd : " + cmd);
       return new RemoteExecCommand(cmd, args, null,
                                 node, null, null, null);

   }

   RemoteExecCommand genLvmInfoCmd(String node, String diskgroup)
   {
       // The disk group is quoted so that blanks or shell characters in it stay one argument.
       String cmd ="/usr/sbin/lsvg " + quoteShellArg(diskgroup) + "| /usr/bin/grep \"VOLUME GROUP\" | /usr/bin/awk '{print $3  \" \" $6}'";
       String[] args = new String[1];
       args[0] = "";
       Trace.out ("genLvmInfoCmd : " + cmd);
       return new RemoteExecCommand(cmd, args, null,
                                 node, null, null, null);

   }

   /**
    * quotes a value so that the shell passes it on as a single argument
    */
   private static String quoteShellArg(String arg)
   {
       // Each ' becomes '\'' (close, escaped quote, reopen), so ab'c gives 'ab'\''c' and an empty
       // value gives ''. A null value fails on arg.length().
       StringBuffer buf = new StringBuffer("'");
       for (int i = 0; i < arg.length(); i++)
       {
           char c = arg.charAt(i);
           if (c == '\'')
               buf.append("'\\''");
           else
               buf.append(c);
       }
       buf.append('\'');
       return buf.toString();
   }

     RemoteExecCommand genVXDGInfoCmd(String node)
     {
       String cmd = "vxprint -tqG";
       cmd = makeEnglishUnixCmd(cmd);
       String[] args = new String[1];
       args[0] = "";
       return new RemoteExecCommand(cmd, args, null, node, null, null, null);
     }

     /**
      * quotes a value for the inner shell, then escapes it for the double
      * quotes and the single quotes that makeEnglishUnixCmd adds around it
      */
     private static String quoteForEnglishUnixCmd(String arg)
     {
       // Inside the inner double quotes, \ " $ and ` are still special, so each gets a backslash.
       // The result is then quoted again for the outer single quotes.
       String s = quoteShellArg(arg).replaceAll("([\\\\\"$`])", "\\\\$1");
       s = quoteShellArg(s);
       // makeEnglishUnixCmd adds the outer quote pair itself, so it is stripped here. For dg the
       // result is '\''dg'\'', which the outer shell turns back into 'dg'.
       return s.substring(1, s.length() - 1);
     }

     RemoteExecCommand genVXDGInfoCmd(String node, String diskgroup)
     {
       String cmd = "vxprint -qtG " + quoteForEnglishUnixCmd(diskgroup);
       cmd = makeEnglishUnixCmd(cmd);
       String[] args = new String[1];
       args[0] = "";
       return new RemoteExecCommand(cmd, args, null, node, null, null, null);
     }

    RemoteExecCommand genNFSInfoCmd(String node)
    {
     String[] args = {"-getstinfo", "-getNfsInfo"};
     VerificationCommand vfyCmd =
             new VerificationCommand(node, args, null);
     return vfyCmd;
    }

    RemoteExecCommand genNFSInfoCmd(String node, String path)
    {
     // The path goes in as its own argument element, after the option flags.
     String[] args = {"-getstinfo", "-getNfsInfo", path};
     VerificationCommand vfyCmd =
             new VerificationCommand(node, args, null);
     return vfyCmd;
    }

    RemoteExecCommand genGPFSInfoCmd(String node)
    {
     String[] args = {"-getstinfo", "-getGpfsInfo"};
     VerificationCommand vfyCmd =
             new VerificationCommand(node, args, null);
     return vfyCmd;
    }

    RemoteExecCommand genGPFSInfoCmd(String node, String path)
    {
     String[] args = {"-getstinfo", "-getGpfsInfo", path};
     VerificationCommand vfyCmd =
             new VerificationCommand(node, args, null);
     return vfyCmd;
    }

    RemoteExecCommand genDiskInfoCmd(String node)
    {
     String[] args = {"-getstinfo", "-getdiskinfo"};
     VerificationCommand vfyCmd =
             new VerificationCommand(node, args, null);
     return vfyCmd;
    }

    RemoteExecCommand genDiskInfoCmd(String node, String path)
    {
     String[] args = {"-getstinfo", "-getdiskinfo", path};
     VerificationCommand vfyCmd =
             new VerificationCommand(node, args, null);
     return vfyCmd;
    }

 /**
  * This method parses the command output and constructs and returns 
  * the StorageInfo objects of the given storage type found on the node
  * 
  * @param remCmd the command that was run
  * @param type the numeric storage type
  * @return - the StorageInfo Vector, or null if the command had no result
  * @throws StorageException
  */
   Vector parseInfoResult(RemoteExecCommand remCmd, int type)
                              throws StorageException
   {
      Vector retVector = new Vector();
      // The caller must tell null apart from an empty vector. Null means the command produced no
      // result lines, while an empty vector means the parse found nothing.
      String [] resultLines = remCmd.getCommandResult().getResultString();
      String node = remCmd.getNode();
      Trace.out("parseInfoResult : " + type);

      if (null == resultLines)
      {
        Trace.out("_st_:remoteExecCmd" + remCmd + " on node " + node +
                  " contained no resulting strings");
        return null;
      }

      // Only CFS, LVMDG, NFS and DISK output can be parsed; every other type, GPFS included,
      // throws.
      switch(type)
      {
         case TYPE_CFS:
           parseCFSInfo(remCmd, node, retVector);
           break;

         case TYPE_LVMDG:
           parseLvmInfo(remCmd, node, retVector);
           break;

         case TYPE_NFS:
           parseNFSInfo(remCmd, node, retVector);
           break;

         case TYPE_DISK:
           parseDiskInfo(remCmd, node, retVector); 
           break;

         default:
           Trace.out("_st_:parseInfoResult: Can't handle " + 
                    sStorageUtil.getTypeStr(type));
           throw new StorageException();
      }

      return retVector;
   }

 /**
  * This method parses the command output and returns the StorageInfo
  * object for the given path
  * 
  * @param remCmd the command that was run
  * @param type the numeric storage type
  * @param path the path the command was run for
  * @return - the StorageInfo, or null if none was found
  * @throws StorageException
  */
   StorageInfo parseInfoResult(RemoteExecCommand remCmd, int type, String path)
                              throws StorageException
   {

      StorageInfo st = null;
      String node = remCmd.getNode();
      Vector retVector = new Vector();

      String [] resultLines = remCmd.getCommandResult().getResultString();
      if (null == resultLines)
      {
        Trace.out("_st_:remExecCmd" + remCmd + " on " + node + " had no result str");
        return null;
      }

      // resultLines was checked above, so this returns a vector and never null. The path is not
      // used to filter the entries.
      retVector = parseInfoResult(remCmd, type);


      // extra check - just in case .. 
      // this should never happen.  
      if (retVector.size() > 1)
        {
          Trace.out("ERROR : Found more than one entry for " + path + ".");
        }

        // here we'll just grab the last one 
        st = retVector.isEmpty() ? null : (StorageInfo) retVector.lastElement();

      // Null here means the parse found no entries, so the raw lines are traced.
      if (null == st)
      {
        Trace.out("_st_:_st_:couldn't find " + path + " in lines: ");
        for (int i=0; i<resultLines.length; i++)
          Trace.out("_st_:" + resultLines[i]);
      }

      return st;
   }



   private void parseLvmInfo(RemoteExecCommand cmd, String node, 
                                Vector retSet)
                                             throws StorageException
   {
      String currLine = null;
      String[] resultLines = cmd.getCommandResult().getResultString();
      String name = null;
      String dgid = null;

      sLvmDGInfo dgInfo = null;

      Trace.out ("parseLvmInfo " + node);

      try
      {
        // Each line must have at least two tokens. A shorter line makes nextToken throw, which
        // stops the loop and raises 7001. Entries added before that stay in retSet.
        for (int i=0; i<resultLines.length; i++)
        {

          currLine = resultLines[i];
          StringTokenizer stLine = new StringTokenizer(currLine);

          name = stLine.nextToken();
          dgid = stLine.nextToken();
          dgInfo = new sLvmDGInfo(name, cmd.getNode(), dgid);
          Trace.out("_st_:added " + dgInfo);
          retSet.add(dgInfo);
        }
      } catch (Exception e)
      {
        Trace.out("The last line caused an exception: " + name);
        throw new StorageException("7001", e);
      }
   }

    private void parseNFSInfo(RemoteExecCommand cmd, String node, 
                                Vector retSet)
                                              throws StorageException
   {
         int vfyCode = 0; 

         // The cast holds only for commands built by genNFSInfoCmd; any other command type fails
         // with ClassCastException.
         VerificationCommand vfyCmd = (VerificationCommand)cmd;
         vfyCode = vfyCmd.getVfyCode();

         String output = vfyCmd.getOutput(); 

         try {
                Vector nfsStrings = 
                     GenericUtil.getAllStrByTags(output, "mount");

                if (nfsStrings.size() == 0)
                    return;

                Trace.out ("Found " + nfsStrings.size() + " NFS mount ");
                
                for (Iterator nfsIter = nfsStrings.iterator();
                     nfsIter.hasNext(); )
                {

                  String nfsStr = (String)nfsIter.next();
                  StringBuffer mntDevBuf = new StringBuffer();
                  StringBuffer mntDirBuf = new StringBuffer();
                  StringBuffer mntOptsBuf = new StringBuffer();
                  StringBuffer mntHostBuf = new StringBuffer();
                  StringBuffer fsTypeBuf = new StringBuffer();

                  parseMount(nfsStr, mntDevBuf, mntDirBuf, 
                             mntOptsBuf, mntHostBuf, 
                             fsTypeBuf);

                  Trace.out("Fetched mount info For " + mntDirBuf);

                  NFSInfo nfsInfo = new NFSInfo(node, mntDirBuf.toString(), 
                                                mntHostBuf.toString(),
                                                mntDevBuf.toString(),
                                                mntOptsBuf.toString());
                  retSet.add(nfsInfo);
                }

         }
         catch (ParsingException pe) {
                 Trace.out("Problem parsing the string " + output);
                 Trace.out(pe);
                 throw new StorageException();

         }
    }

  /**
    * @sample_string:
    * 
    * cfs_cnt  =  1
    * cfs_data =  (
    * 
    *    (
    *       (mount    =  (
    *                   (mnt_dev   =  /dev/vx/dsk/cfsdg/ocfsvol                    )
    *                   (mnt_dir   =  /u01/app/oracle/product/ora92/assm           )
    *                   (mnt_opts  =  rw, cluster                                  )
    *                   (mnt_freq  =  0                                            )
    *                   (mnt_pass  =  0                                            )
    *                   (mnt_fstype=  vxodm                                        )
    *                   (mnt_shost =  nfshost.example:/vol/vol16                   )
    *                   )
    *        )
    *       (cfs_uid  =  0/5/1115878427/141                                       )
    *       (cfs_fd   =  6                                                        )
    *       (cfs_fsds =  /dev/vx/rdsk/cfsdg/ocfsvol                               )
    *       (cfs_dctx =  2c67                                                     )
    *       (cfs_fsctx=  27bdd1c8                                                 )
    *       (cfs_airq =  1                                                        )
    *       (cfs_af   =  0                                                        )
    *       (cfs_acnt =  0                                                        )
    *       (cfs_st   =  0                                                        )
    *       (cfs_ast  =  0                                                        )
    *       (cfs_nmntd=  2                                                        )
    *       (ref_cnt  =  2                                                        )
    *       (volblock =  5  4  1  3  0                                            )
    *    )
    * )
    * 
    * 
    */
    private void parseCFSInfo(RemoteExecCommand cmd, String node, 
                                Vector retSet) throws StorageException
   {
      int vfyCode = 0;
      String[] numCfsTags = { "cfs_cnt" };

      VerificationCommand vfyCmd = (VerificationCommand)cmd;
      vfyCode = vfyCmd.getVfyCode();
      String output = vfyCmd.getOutput(); 
      Trace.out("parseCFSInfo : outout = " + output);
      try {

           // A count of 0 returns before cfs_data is looked up, leaving the set empty.
           int[] numCfs = GenericUtil.getIntFieldsByTags(output, numCfsTags);
           if (0 == numCfs[0])
             // return CFSInfos in empty set
             return; 

           Vector cfsStrings = GenericUtil.getAllStrByTags(output, "cfs_data");


           Trace.out("found " + cfsStrings.size() + " cfs volumes " +
                      "on node " + node);

           for (Iterator cfsIter = cfsStrings.iterator();
                    cfsIter.hasNext(); )
           {

                   String cfsStr = (String)cfsIter.next();

                   // need the string having mount information
                   String mntStr = GenericUtil.getMidStrNoCase(cfsStr, "mount");

                   StringBuffer mntDevBuf = new StringBuffer();
                   StringBuffer mntDirBuf = new StringBuffer();
                   StringBuffer mntOptsBuf = new StringBuffer();
                   StringBuffer mntHostBuf = new StringBuffer();
                   StringBuffer fsTypeBuf = new StringBuffer();


                   parseMount(mntStr, mntDevBuf, mntDirBuf, 
                                   mntOptsBuf, mntHostBuf, 
                                   fsTypeBuf);

                   // The uid is kept as the raw cfs_uid text, for example 0/5/1115878427/141 in
                   // the sample above.
                   String uid = GenericUtil.getMidStrNoCase(cfsStr, "cfs_uid");

                   Trace.out("CFSPARSEINFO : " + uid);
                   CFSInfo cfsInfo = new CFSInfo(node, mntDirBuf.toString(), 
                                                 mntDevBuf.toString(), 
                                                 uid);

                   retSet.add(cfsInfo);
           }


      } catch (ParsingException pe) {
             Trace.out("Problem parsing the string " + output);
             Trace.out(pe);
             throw new StorageException();
      }
   }

   private void parseMount (String mntStr, StringBuffer mntDevBuf, 
                            StringBuffer mntDirBuf, StringBuffer mntOptsBuf, 
                            StringBuffer mntHostBuf, StringBuffer fsTypeBuf)
                                    throws StorageException
   {

      String mntDev = null;
      String mntDir = null;
      String mntOpts = null;
      String mntHost = null;
      String fsType = null;

      try { 
            // If any of the five lookups throws ParsingException, the method stops before filling
            // a buffer.
            mntDev = GenericUtil.getMidStrNoCase(mntStr, "mnt_dev");
            mntDir = GenericUtil.getMidStrNoCase(mntStr, "mnt_dir");
            mntOpts = GenericUtil.getMidStrNoCase(mntStr, "mnt_opts");
            mntHost = GenericUtil.getMidStrNoCase(mntStr, "mnt_shost");
            fsType = GenericUtil.getMidStrNoCase(mntStr, "mnt_fstype");
      }
      catch (ParsingException pe) {
             Trace.out("Problem parsing the string " + mntStr);
             Trace.out(pe);
             throw new StorageException();
      }


      // The buffers are filled only after all lookups succeed, so on failure the caller's buffers
      // stay untouched. A null value is appended as the text "null".
      mntDevBuf.append(mntDev);
      mntDirBuf.append(mntDir);
      mntOptsBuf.append(mntOpts);
      mntHostBuf.append(mntHost);
      fsTypeBuf.append(fsType);
   }

   /**
    * 
    * @param cmd -  the command
    * @return - an object of type sDisk or null, if no disk was found
    */
   sDisk parseDiskByName(RemoteExecCommand cmd, String node,
                                String name) throws StorageException
   {
    VerificationCommand vfyCmd = (VerificationCommand)cmd;
    

    int vfyCode = vfyCmd.getVfyCode();

    String output = vfyCmd.getOutput();

    // A missing disk executable raises 7017 with the cause attached, while an unknown device gives
    // null. Every other code, including other non-zero ones, falls through to parsing.
    if (VFYCODE_DISK_EXE_NOT_FOUND == vfyCode)
     {
      // CmdNotFound problem for a storage command
      String msg = VerificationConstants.LSEP + s_msgBundle.getMessage("7017", false);
      ExecutableNotFoundException e = new ExecutableNotFoundException(msg);
      throw new StorageException("7017", node, null, e);
     }
    else if (VFYCODE_DEV_NOT_FOUND == vfyCode)
    { 
       return null;
    }

    else
    return parseDisk(output, node);
   }

   /**
    * parses the disk entries of the command output into the given set
    * 
    * @param cmd -  the command
    * @param node - the node the command was run on
    * @param retSet - receives an sDisk for each disk found
    */
   private void parseDiskInfo(RemoteExecCommand cmd, String node, 
                                Vector retSet) throws StorageException
   {
    VerificationCommand vfyCmd = (VerificationCommand)cmd;
    

    int vfyCode = vfyCmd.getVfyCode();

    String output = vfyCmd.getOutput();

    // Unlike parseDiskByName, there is no device-not-found case here; such output is parsed like
    // any other.
    if (VFYCODE_DISK_EXE_NOT_FOUND == vfyCode)
     {
      // CmdNotFound problem for a storage command
      String msg = VerificationConstants.LSEP + s_msgBundle.getMessage("7017", false);
      ExecutableNotFoundException e = new ExecutableNotFoundException(msg);
      throw new StorageException("7017", node, null, e);
     }

    try {

         // Each "disk" block becomes one sDisk. A single bad block aborts the parse, but disks
         // added before it stay in retSet.
         Vector diskStrings = GenericUtil.getAllStrByTags(output, "disk");
         Trace.out("found " + diskStrings.size() + " disks " + "on node " + node);

         for (Iterator diskIter = diskStrings.iterator();
              diskIter.hasNext(); )
         {
          String diskStr = (String)diskIter.next();       

          sDisk diskInfo = parseDisk(diskStr, node);
          retSet.add(diskInfo);

         }
    }
    catch (ParsingException pe) {
          Trace.out("Problem parsing the string " + output);
          Trace.out(pe);
          throw new StorageException();

    }

   }

   private sDisk parseDisk(String output, String node) throws StorageException
   {
        // The tag order sets the result indexes: [0] is the name and [1] is the signature.
        String[] diskTags = {"disk_name", "disk_signature"};
         try {
                String[] diskFields = GenericUtil.getFieldsByTags(output,
                                                                 diskTags);

                // output must be like: [/dev/rdsk/c3t2d0, 0x0694b80001]
                // former is the name while latter is the signature
                Trace.out("Signature : " + diskFields[1]);

                return new sDisk(diskFields[0], node, diskFields[1]);
         }
         catch (ParsingException pe) {
                Trace.out("Problem parsing the string " + output);
                Trace.out(pe);
                throw new StorageException();
           }
   }
}
