/*
 * Builds the verification commands that ask a node for the file-system type or storage type of a
 * path, and turns the command's result code and output into a value. A caller makes a command with
 * genFSTypeCmd or genTypeCmd, has it run, then passes the same command object to the matching
 * parse method. Subclasses supply the storage-type and storage-info parsing. parseFSTypeResult
 * reports a not-a-file-system code as NotFileSystemException, and any other nonzero code, null
 * output or parse failure as a plain StorageException.
 */
package oracle.ops.verification.framework.storage;

import java.util.Vector;

import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/***
* This abstract class contains code to process the verification command output
*
*/
abstract class CommandHandler implements StorageConstants
{

    VerificationCommand genFSTypeCmd(String node, String path)
    {
        // The path is the only operand of the request, and no environment is passed.
        String args[] = { "-getfstype", path };
        String env[] = null;
        VerificationCommand vfyCmd = new VerificationCommand(node, args, env);
        return vfyCmd;
    }

    int parseFSTypeResult(VerificationCommand vfyCmd, String path)
        throws StorageException
    {
        String tags[] = { "FSTYPE" };
        int fsType[];
        int vfyCode = vfyCmd.getVfyCode();
        String output = vfyCmd.getOutput();

        // The code check comes before the output is read, so a failed command never reaches the
        // parser; message 7019 gets the node and the path.
        if (VFYCODE_NOT_FS == vfyCode) {
            throw new NotFileSystemException("7019", vfyCmd.getNode(), new String[] { path });
        }
        else if (0 != vfyCode) {
            Trace.out("vfyCode for getfstype = "+String.valueOf(vfyCode));
            throw new StorageException();
        }
        try {
            if (null == output) {
                Trace.out("output of getfstype was null!");
                throw new StorageException();
            }
            // One tag is requested, so the result holds one integer, read below as fsType[0].
            fsType = GenericUtil.getIntFieldsByTags(output,tags);
        } catch (ParsingException pe) {
            Trace.out("Problem parsing the string "+output);
            Trace.out(pe);
            throw new StorageException();
        }
        return fsType[0];
    }

    VerificationCommand genTypeCmd(String node, String path)
    {
        String args[] = { "-getsttype", path };
        String env[] = null;
        VerificationCommand vfyCmd = new VerificationCommand(node, args, env);
        return vfyCmd;
    }

    /**
     * Subclasses turn the output of a -getsttype command into a StorageInfo for the path.
     */
    abstract StorageInfo parseTypeResult(VerificationCommand vfyCmd, String path)
        throws StorageException;

    /**
     * The two forms pair with the two parseInfoResult forms: without a path the result is a
     * Vector, with a path it is a single StorageInfo.
     */
    abstract RemoteExecCommand genInfoCmd(String node, int type)
        throws StorageException;
    abstract RemoteExecCommand genInfoCmd(String node, int type, String path)
        throws StorageException;

    abstract Vector parseInfoResult(RemoteExecCommand rec,int type)
        throws StorageException;
    abstract StorageInfo parseInfoResult(RemoteExecCommand rec,int type,String path)
        throws StorageException;

}
