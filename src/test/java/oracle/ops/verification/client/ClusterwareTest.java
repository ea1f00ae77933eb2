package oracle.ops.verification.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs that read the clusterware, run against the CRS stand-in in stubs/crs: installed for
 * both nodes with its daemons running before each test and again after it.
 */
public class ClusterwareTest
{
    private static String nodes;
    /**
     * The name of this machine as it appears in the output tables, next to the "localhost" rows.
     */
    private static String host;
    private static boolean wasInstalled;

    @BeforeClass
    public static void setUp() throws Exception
    {
        nodes = Cluvfy.nodes();
        host = Cluvfy.host();
        // The stubs/crs/state/nodes file is taken as the sign of an existing install. It must be
        // read before reinstall(), which would create it.
        wasInstalled = new java.io.File(Cluvfy.HOME, "stubs/crs/state/nodes").exists();
        // Created before any test, since several tests run the client through inNetns.
        Cluvfy.createNetns();
        // @After does not run before the first test, so setUp calls reinstall() itself on a
        // throwaway instance.
        new ClusterwareTest().reinstall();
    }

    /** Reinstalls the stand-in for the nodes and starts its daemons. */
    @After
    public void reinstall() throws Exception
    {
        // With "&&", crsctl starts only if setup.sh succeeded, and the assert checks the exit code
        // of the whole chain.
        Cluvfy r = crs("setup.sh " + nodes + " && stubs/crs/bin/crsctl start crs");
        assertEquals(r.toString(), 0, r.rc);
    }

    @AfterClass
    public static void tearDown() throws Exception
    {
        // Leaves the stand-in as it was found: CI installs it before the tests.
        if (!wasInstalled)
            crs("setup.sh -u");
        Cluvfy.deleteNetns();
    }

    private static Cluvfy crs(String cmd) throws Exception
    {
        // Paths are relative to stubs/crs under HOME. For example, "bin/crsctl stop crs" runs
        // stubs/crs/bin/crsctl from HOME.
        return Cluvfy.sh("cd '" + Cluvfy.HOME + "' && stubs/crs/" + cmd);
    }

    /** Checks the exit code and that every line is printed. */
    private static void expect(Cluvfy r, int rc, String... lines)
    {
        // Each expected text is a plain substring, so one entry may span several output lines
        // joined with "\n".
        assertEquals(r.toString(), rc, r.rc);
        for (String l : lines)
            assertTrue(l + "\n" + r.out, r.out.contains(l));
    }

    /** Whether a table row with these cells (and only these) is printed. */
    private static boolean row(Cluvfy r, String... cells)
    {
        // Cells are quoted literally and joined by at least one space or tab. For example, (host,
        // "yes") becomes quoted host, then [ \t]+, then quoted "yes".
        String re = Stream.of(cells).map(Pattern::quote).collect(Collectors.joining("[ \\t]+"));
        // (?m) makes ^ and $ match at each line, so a line only matches with exactly these cells,
        // allowing leading and trailing blanks. A row with an extra cell does not match.
        return Pattern.compile("(?m)^[ \\t]*" + re + "[ \\t]*$").matcher(r.out).find();
    }

    @Test
    public void compCrsChecksDaemonLivenessAndHealth() throws Exception
    {
        Cluvfy r = Cluvfy.run("comp", "crs", "-n", nodes);
        expect(r, 0, "Liveness check passed for \"CRS daemon\".",
               "Liveness check passed for \"CSS daemon\".", "Liveness check passed for \"EVM daemon\".",
               "CRS health check passed.", "Verification of CRS integrity was successful.");
        r = Cluvfy.run("comp", "crs", "-n", nodes, "-verbose");
        expect(r, 0, "Liveness of all the daemons", "Check: Health of CRS");
        // In verbose mode, host's row shows three "yes" cells and localhost's row one "yes".
        assertTrue(r.out, row(r, host, "yes", "yes", "yes") && row(r, "localhost", "yes"));

        // Stops the daemons for the rest of this test only; the @After reinstall starts them
        // again.
        crs("bin/crsctl stop crs");
        r = Cluvfy.run("comp", "crs", "-n", nodes);
        expect(r, 1, "Liveness check failed for \"CRS daemon\".",
               "Liveness check failed for \"CSS daemon\".", "Liveness check failed for \"EVM daemon\".",
               "Check failed on nodes:", "CRS integrity check failed.",
               "Verification of CRS integrity was unsuccessful on all the nodes.");
        assertTrue(r.out, r.out.contains(host) && r.out.contains("localhost"));
        // With the daemons down, the health check must not be reported as passing.
        assertFalse(r.out, r.out.contains("CRS health check passed"));
        r = Cluvfy.run("comp", "crs", "-n", nodes, "-verbose");
        expect(r, 1, "Result: Liveness check failed for \"EVM daemon\".");
        // Each node's row now shows "no" in all three daemon columns.
        assertTrue(r.out, row(r, host, "no", "no", "no") && row(r, "localhost", "no", "no", "no"));
    }

    @Test
    public void compCrsBeforeSetupSaysCrsIsNotInstalled() throws Exception
    {
        crs("setup.sh -u");
        Cluvfy r = Cluvfy.run("comp", "crs", "-n", nodes);
        expect(r, 1, "CRS is not installed on any of the nodes.", "Verification cannot proceed.",
               "Verification of CRS integrity was unsuccessful on all the nodes.");
    }

    @Test
    public void ocrCluClumgrNodeappPassOnAConsistentStandIn() throws Exception
    {
        // Each command runs twice, first plain, then with -verbose.
        for (boolean verbose : new boolean[] { false, true })
        {
            Cluvfy r = Cluvfy.run(opt(verbose, "comp", "ocr", "-n", nodes));
            expect(r, 0, "All nodes free of non-clustered, local-only configurations.",
                   "Uniqueness check for OCR device passed.", "OCR of correct Version \"2\" exists.",
                   "Data integrity check for OCR passed.", "Verification of OCR integrity was successful.");
            r = Cluvfy.run(opt(verbose, "comp", "clu", "-n", nodes));
            expect(r, 0, "Cluster integrity check passed", "Verification of cluster integrity was successful.");
            // assertEquals on the boolean makes the per-node rows required with -verbose and
            // forbidden without it.
            assertEquals(r.out, verbose, row(r, "localhost") && row(r, host));
            r = Cluvfy.run(opt(verbose, "comp", "clumgr", "-n", nodes));
            expect(r, 0, "Daemon status check passed for \"CSS daemon\".",
                   "Verification of cluster manager integrity was successful.");
            assertEquals(r.out, verbose, row(r, host, "running"));
            r = Cluvfy.run(opt(verbose, "comp", "nodeapp", "-n", nodes));
            expect(r, 0, "Checking existence of VIP node application", "Checking existence of GSD node application",
                   "Verification of node application existence was successful.");
            assertEquals(r.out, verbose, row(r, host, "yes", "exists", "passed"));
        }
    }

    /** The arguments, with -verbose at the end when asked for. */
    private static String[] opt(boolean verbose, String... args)
    {
        // Builds a new array only when -verbose is added; otherwise args is returned as it is.
        return verbose ? Stream.concat(Stream.of(args), Stream.of("-verbose")).toArray(String[]::new) : args;
    }

    @Test
    public void compNodeappNamesTheNodeWhoseApplicationsAreMissing() throws Exception
    {
        // After this, the expected output reports the VIP check failing on host alone, while
        // localhost still passes.
        crs("setup.sh -rm " + host);
        Cluvfy r = Cluvfy.run("comp", "nodeapp", "-n", nodes);
        // These strings include the exact trailing spaces, newlines and tabs the client prints
        // around the node list.
        expect(r, 1, "Checking existence of VIP node application (required)\nCheck failed. \n"
               + "Check failed on nodes: \n\t" + host + "\n",
               "Checking existence of ONS node application (optional)\nCheck ignored.",
               "Verification of node application existence was unsuccessful. \n"
               + "Checks did not pass for the following node(s):\n\t" + host + "\n");
        r = Cluvfy.run("comp", "nodeapp", "-n", nodes, "-verbose");
        expect(r, 1, "Result: Check failed.");
        // row() separates cells by whitespace, so "does not exist" has to be given as three cells.
        assertTrue(r.out, row(r, host, "yes", "does", "not", "exist", "failed")
                   && row(r, host, "no", "does", "not", "exist", "ignored")
                   && row(r, "localhost", "yes", "exists", "passed"));
    }

    @Test
    public void allNodesComeFromTheClusterwareOrFromCvNodeAll() throws Exception
    {
        // "all" is resolved by the client; both localhost and host are expected as rows.
        Cluvfy r = Cluvfy.run("comp", "clu", "-n", "all", "-verbose");
        expect(r, 0, "Verification of cluster integrity was successful.");
        assertTrue(r.out, row(r, "localhost") && row(r, host));
        // nodereach runs inside the network namespace.
        r = Cluvfy.inNetns("comp", "nodereach", "-n", "all", "-verbose");
        expect(r, 0, "Verification of node reachability was successful.");
        assertTrue(r.out, row(r, "localhost", "yes") && row(r, host, "yes"));

        crs("setup.sh -u");
        r = Cluvfy.inNetns("comp", "nodereach", "-n", "all", "-verbose");
        expect(r, 0, "Verification of node reachability was successful.");
        assertTrue(r.out, row(r, "localhost", "yes") && !row(r, host, "yes"));
        r = Cluvfy.run("comp", "clu", "-n", "all");
        expect(r, 1, "CRS is not installed on any of the nodes.");
    }

    @Test
    public void postCrsinstRunsItsTasksAndPasses() throws Exception
    {
        Cluvfy r = Cluvfy.inNetns("stage", "-post", "crsinst", "-n", nodes);
        expect(r, 0, "User equivalence check passed for user", "Daemon status check passed for \"CSS daemon\".",
               "Cluster integrity check passed", "OCR integrity check passed.", "CRS integrity check passed.",
               "Checking existence of GSD node application (optional)\nCheck passed.",
               "Post-check for cluster services setup was successful.");
        r = Cluvfy.inNetns("stage", "-post", "crsinst", "-n", nodes, "-verbose");
        expect(r, 0, "Liveness of all the daemons", "Result: CRS health check passed.",
               "Post-check for cluster services setup was successful.");
    }

    @Test
    public void preDbinstRunsItsTasksToTheEnd() throws Exception
    {
        for (boolean verbose : new boolean[] { false, true })
        {
            // Runs each time inside the namespace, first plain and then with -verbose, through
            // opt().
            Cluvfy r = Cluvfy.inNetns(opt(verbose, "stage", "-pre", "dbinst", "-n", nodes));
            // The system requirements depend on this machine: the verdict must match the exit code.
            expect(r, r.out.contains("Pre-check for database installation was successful.") ? 0 : 1,
                   "Checking administrative privileges...", "Node connectivity check passed.",
                   "Checking system requirements for 'database'...", "CRS integrity check passed.",
                   "Checking existence of VIP node application", "Pre-check for database installation was ");
            // The "Result:" line for node connectivity must be printed with -verbose and only
            // then.
            assertEquals(r.out, verbose, r.out.contains("Result: Node connectivity check passed."));
        }
    }

    @Test
    public void preDbcfgRunsItsTasksAndPasses() throws Exception
    {
        // The target directory under HOME is passed with -d as an existing path.
        String dir = new java.io.File(Cluvfy.HOME, "target").getPath();
        Cluvfy r = Cluvfy.inNetns("stage", "-pre", "dbcfg", "-n", nodes, "-d", dir);
        expect(r, 0, "Administrative privileges check passed.", "Node connectivity check passed.",
               "CRS integrity check passed.", "Pre-check for database configuration was successful.");
        r = Cluvfy.inNetns("stage", "-pre", "dbcfg", "-n", nodes, "-d", dir, "-verbose");
        expect(r, 0, "Result: Node connectivity check passed.", "Liveness of all the daemons",
               "Pre-check for database configuration was successful.");
    }
}
