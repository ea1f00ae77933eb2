package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFileAttributes;
import java.util.Properties;

import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;

/**
 * Stand-in for the outside library's Unix NativeSystem: answers from this Linux machine, for
 * nodes that NativeSystem.checkNode accepts as this machine.
 */
class UnixSystem extends NativeSystem
{
    /** The CSS configuration file whose local_only key tells a local-only install. */
    private static final String OCR_LOC = "/etc/oracle/ocr.loc";

    public boolean isUnixSystem()
    {
        return true;
    }

    public String getEffectiveGroup() throws NativeException
    {
        RuntimeExec r = new RuntimeExec(new String[] { "id", "-gn" }, null, null);
        if (r.runCommand() != 0 || r.getOutput().length == 0)
            throw new NativeException("id -gn failed: " + String.join(" ", r.getError()));
        return r.getOutput()[0].trim();
    }

    public NativeResult getEnvironment(String varName)
    {
        String val = System.getenv(varName);
        return new NativeResult(val != null, val);
    }

    /** The group that owns the home directory. */
    public String getOracleGroup(String oracleHome) throws NativeException
    {
        File home = new File(oracleHome);
        if (!home.exists())
            return null;
        try
        {
            return Files.readAttributes(home.toPath(), PosixFileAttributes.class).group().getName();
        }
        catch (IOException e)
        {
            throw new NativeException("Cannot read the group of " + oracleHome + ": " + e);
        }
    }

    public String getRDBMSVersion()
    {
        return "10.2.0.1.0";
    }

    public String isNodeAccessible(String node)
    {
        String err = checkNode(node);
        if (err != null)
            return "1\n" + err;
        RuntimeExec r = new RuntimeExec(new String[] { "id", "-un" }, null, null);
        int rc = r.runCommand();
        return rc + "\n" + String.join("\n", rc == 0 ? r.getOutput() : r.getError());
    }

    /** The program named by property oracle.srvm.remoteshell (default /usr/bin/ssh), plus a space. */
    public String getRemoteShellCmd() throws RemoteShellException
    {
        String shell = System.getProperty("oracle.srvm.remoteshell", "/usr/bin/ssh");
        if (!new File(shell).isFile())
            throw new RemoteShellException("Remote shell program " + shell + " does not exist");
        return shell + " ";
    }

    /** Free KB of the location: the 4th column of `df -Pk location`. */
    public String getFreeSpace(String node, String location)
    {
        String err = checkNode(node);
        if (err != null)
            return "1\n" + err;
        RuntimeExec r = new RuntimeExec(new String[] { "df", "-Pk", location }, null, null);
        int rc = r.runCommand();
        String[] out = r.getOutput();
        if (rc != 0 || out.length < 2)
            return "1\n" + String.join("\n", r.getError());
        return "0\n" + out[out.length - 1].trim().split("\\s+")[3];
    }

    /** True when this machine's CSS configuration says local_only=TRUE. */
    public boolean isLocalOnly(String node, Version version) throws NativeException
    {
        String err = checkNode(node);
        if (err != null)
            throw new NativeException(err);
        if (!new File(OCR_LOC).isFile())
            return false;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(OCR_LOC))
        {
            p.load(in);
        }
        catch (IOException e)
        {
            throw new NativeException("Cannot read " + OCR_LOC + ": " + e);
        }
        return "TRUE".equalsIgnoreCase(p.getProperty("local_only", "").trim());
    }

    /** There is no registry on this machine: the result stays a failure. */
    public void regGetData(String node, String key, String subKey, RegistryKeyData data,
                           RegistryNativeResult result)
    {
    }
}
