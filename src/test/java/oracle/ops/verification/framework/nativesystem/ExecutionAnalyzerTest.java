/*
 * Feeds the real answers of the node-side helper cv/remenv/exectask, run on this machine, into one
 * sExecutionAnalyzer, and checks the status and info that each verify method writes into a fresh
 * Result. Most cases pair a name that exists here (root, make, a running sleep) with one that does
 * not (cvunouser, cvunopkg, cvunodaemon). The expected outcomes therefore depend on what this
 * machine has installed and running.
 */
package oracle.ops.verification.framework.nativesystem;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.verification.framework.config.PackageConstraint;
import oracle.ops.verification.framework.engine.Result;
import org.junit.Test;

/** The analyzers on the answers of the real node-side helper of this machine. */
public class ExecutionAnalyzerTest
{
    /**
     * One analyzer serves every call, and each check gets its own Result, so no status carries
     * over between checks.
     */
    private final sExecutionAnalyzer m_ea = new sExecutionAnalyzer();

    /** The helper's answer, its lines glued as the commands glue them. */
    private static String helper(String... args) throws Exception
    {
        String[] cmd = new String[args.length + 2];
        cmd[0] = "/bin/sh";
        cmd[1] = "cv/remenv/exectask";
        System.arraycopy(args, 0, cmd, 2, args.length);
        Process p = new ProcessBuilder(cmd).start();
        // The helper's newlines are removed so the analyzer sees the answer as one string. The
        // bytes decode with the platform charset.
        String out = new String(p.getInputStream().readAllBytes()).replace("\n", "");
        // The helper must exit 0 even when it reports something missing, so a failing status comes
        // from the analyzer and not from the script.
        assertEquals(0, p.waitFor());
        return out;
    }

    @Test
    public void missingUserAndItsGroupsFail() throws Exception
    {
        Result r = new Result();
        m_ea.verifyUserExistence(helper("-chkuser", "cvunouser"), "cvunouser", r);
        assertEquals(3, r.getStatus());
        r = new Result();
        // A user that does not exist has no groups, so membership in root gets the same status 3
        // as the missing user.
        m_ea.verifyUsrInGroup(helper("-getgroups", "cvunouser"), "cvunouser", "root", 3, r);
        assertEquals(3, r.getStatus());
        // root's primary group is root: a membership as secondary fails.
        r = new Result();
        m_ea.verifyUsrInGroup(helper("-getgroups", "root"), "root", "root", 2, r);
        assertEquals(3, r.getStatus());
        r = new Result();
        m_ea.verifyGroupExistence(helper("-chkgroup", "root"), "root", r);
        // The info set holds the group's name and its id, which is 0 for root.
        assertEquals("[root, 0]", r.getResultInfoSet().toString());
    }

    @Test
    public void packageVersionsAreCheckedAgainstTheirRange() throws Exception
    {
        Result r = new Result();
        // The prefixes #CV_MIN) and #CV_MAX) mark the kind of bound. The installed make passes a
        // minimum of 3.80 with status 1 and fails a maximum of 3.80 with status 3.
        m_ea.verifyPackage(helper("-chkpackage", "make"), pkg("make", "#CV_MIN)make-3.80"), r);
        assertEquals(1, r.getStatus());
        r = new Result();
        m_ea.verifyPackage(helper("-chkpackage", "make"), pkg("make", "#CV_MAX)make-3.80"), r);
        assertEquals(3, r.getStatus());
        // Version parts compare by value: make 4.x is below 10.
        r = new Result();
        m_ea.verifyPackage(helper("-chkpackage", "make"), pkg("make", "#CV_MAX)make-10.0"), r);
        assertEquals(1, r.getStatus());
        r = new Result();
        // A package the helper cannot find fails even a minimum of version 1.
        m_ea.verifyPackage(helper("-chkpackage", "cvunopkg"), pkg("cvunopkg", "#CV_MIN)cvunopkg-1"), r);
        assertEquals(3, r.getStatus());
        r = new Result();
        // verifyOSPatch looks up the name as given: libc6-2 must be found and cvunopatch must not.
        m_ea.verifyOSPatch(helper("-chkospatch", "libc6-2"), "libc6-2", r);
        assertEquals(1, r.getStatus());
        r = new Result();
        m_ea.verifyOSPatch(helper("-chkospatch", "cvunopatch"), "cvunopatch", r);
        assertEquals(3, r.getStatus());
    }

    @Test
    public void kernelParameterColumnsAndDaemons() throws Exception
    {
        // The four semaphore values come on one line; semmns is the second.
        String[] sem = Files.readAllLines(Path.of("/proc/sys/kernel/sem")).get(0).trim().split("\\s+");
        Result r = new Result();
        // The expected value is read from the same kernel file, so the info set must equal
        // [semmns, sem[1]] whatever this machine's setting is.
        m_ea.verifyKerParam(helper("-getkernelparam", "semmns"), "semmns", 1, r);
        assertEquals(1, r.getStatus());
        assertEquals("[semmns, " + sem[1] + "]", r.getResultInfoSet().toString());
        // The sleeping process gives a command line, sleep 4242, that the liveness check can find.
        // destroy in finally stops it whatever the outcome.
        Process p = new ProcessBuilder("sleep", "4242").start();
        try
        {
            r = new Result();
            m_ea.verifyDaemonLiveliness(helper("-chkalive", "sleep 4242"), "sleep 4242", r);
            assertEquals(1, r.getStatus());
        }
        finally
        {
            p.destroy();
        }
        r = new Result();
        m_ea.verifyDaemonLiveliness(helper("-chkalive", "cvunodaemon"), "cvunodaemon", r);
        assertEquals(3, r.getStatus());
    }

    private static PackageConstraint pkg(String name, String range) throws Exception
    {
        // The constraint is built from a raw Hashtable of its settings. RefData holds a
        // one-element Vector with the range string.
        Hashtable ht = new Hashtable();
        ht.put("Type", "PACKAGE");
        ht.put("Qualifier", "INRANGE");
        ht.put("FallbackAction", "SKIP");
        ht.put("KeyData", name);
        Vector ref = new Vector();
        ref.add(range);
        ht.put("RefData", ref);
        return new PackageConstraint(ht);
    }
}
