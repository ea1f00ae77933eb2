package oracle.ops.verification.client;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.rules.ExternalResource;

/**
 * Starts bin/cluvfy in a child process, as a user does, and keeps what it printed and its exit
 * code. Runs that ping (nodecon, stages) go through {@link #inNetns}, inside a network namespace
 * that the tests create and remove, so that no ping reaches this machine's external addresses.
 */
public class Cluvfy
{
    /**
     * Child processes inherit this working directory, so a relative path like "bin/cluvfy" in sh()
     * resolves against it too. The tests must start from the directory that holds bin/ and cv/.
     */
    public static final File HOME = new File(System.getProperty("user.dir"));
    /**
     * The pid makes the name differ between JVMs running at once. Within one JVM every test class
     * shares this name, and each class rule creates and removes the namespace again.
     */
    public static final String NS = "cvu" + ProcessHandle.current().pid();

    public final String out;
    public final int rc;

    private Cluvfy(String out, int rc)
    {
        this.out = out;
        this.rc = rc;
    }

    public static String host() throws Exception
    {
        return InetAddress.getLocalHost().getHostName();
    }

    /** The two nodes of every run: two names of this machine. */
    public static String nodes() throws Exception
    {
        return "localhost," + host();
    }

    public static Cluvfy run(String... args) throws Exception
    {
        return exec(null, args);
    }

    public static Cluvfy inNetns(String... args) throws Exception
    {
        // ip runs cluvfy inside the namespace, so every ping it sends, and every name lookup,
        // stays there.
        return exec(new String[] { "ip", "netns", "exec", NS }, args);
    }

    /** Runs a command line (a shell script of the stand-ins, say) and returns its output. */
    public static Cluvfy sh(String cmdLine) throws Exception
    {
        ProcessBuilder pb = new ProcessBuilder("/bin/sh", "-c", cmdLine);
        return start(pb);
    }

    /**
     * Creates the namespace: its loopback up, and a veth pair of its own, one end with a public
     * (documentation range) address for the VIP and the other with a private one.
     */
    public static void createNetns() throws Exception
    {
        // Clears any namespace of this name left over from an earlier run, because "ip netns add"
        // fails on a name that already exists.
        deleteNetns();
        sh("ip netns add " + NS + " && ip netns exec " + NS + " sh -c 'ip link set lo up"
           + " && ip link add cvu0 type veth peer name cvu1 && ip link set cvu1 up"
           + " && ip addr add 192.0.2.1/24 dev cvu0 && ip addr add 10.254.1.1/24 dev cvu1"
           + " && ip link set cvu0 up'");
    }

    public static void deleteNetns() throws Exception
    {
        // Deleting a namespace that does not exist prints an error; that text is dropped.
        sh("ip netns del " + NS + " 2>/dev/null");
    }

    /** A class rule: the namespace exists while the test class runs. */
    public static ExternalResource netns()
    {
        return new ExternalResource()
        {
            protected void before() throws Throwable
            {
                createNetns();
            }

            protected void after()
            {
                try
                {
                    deleteNetns();
                }
                catch (Exception e)
                {
                    // after() cannot throw checked exceptions, so the failure is wrapped.
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    private static Cluvfy exec(String[] prefix, String[] args) throws Exception
    {
        List<String> cmd = new ArrayList<>();
        if (prefix != null)
            cmd.addAll(Arrays.asList(prefix));
        cmd.add(new File(HOME, "bin/cluvfy").getPath());
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd);
        // Every run through exec gets an absolute work area under target. A relative one stops
        // cluvfy, as relativeWorkAreaStopsTheRun shows.
        pb.environment().put("CV_DESTLOC", new File(HOME, "target/cvu_work").getAbsolutePath());
        return start(pb);
    }

    private static Cluvfy start(ProcessBuilder pb) throws Exception
    {
        // One merged stream is read to its end before waitFor. A child that fills an unread pipe
        // would block, and waitFor would never return.
        pb.redirectErrorStream(true);
        Process p = pb.start();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream())
        {
            in.transferTo(buf);
        }
        return new Cluvfy(buf.toString("UTF-8"), p.waitFor());
    }

    public String toString()
    {
        return "rc=" + rc + "\n" + out;
    }
}
