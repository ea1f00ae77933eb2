/*
 * Runs bin/cluvfy with help and list options, then with malformed command lines, and checks each
 * exit code together with pieces of the printed usage text. Help and list forms must exit 0. Each
 * error form must exit 1 and print both the error and the usage section that fits it.
 */
package oracle.ops.verification.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The help and list forms, and the usage that follows a command line error. */
public class HelpUsageTest
{
    @Test
    public void helpAndListFormsPrintUsageAndPass() throws Exception
    {
        // The first assertion of each test passes the whole result as its message, so a failure
        // shows the exit code and all the output.
        Cluvfy r = Cluvfy.run("-help");
        assertEquals(r.toString(), 0, r.rc);
        assertTrue(r.out, r.out.contains("cluvfy stage {-pre|-post} <stage-name>"));
        r = Cluvfy.run("comp", "-list");
        assertEquals(0, r.rc);
        assertTrue(r.out, r.out.contains("nodereach : checks reachability between nodes"));
        r = Cluvfy.run("stage", "-list");
        assertEquals(0, r.rc);
        assertTrue(r.out, r.out.contains("-pre  dbcfg"));
        r = Cluvfy.run("comp", "-help");
        assertEquals(0, r.rc);
        assertTrue(r.out, r.out.contains("cluvfy comp peer [ -refnode <node>  ] -n <node_list>"));
        r = Cluvfy.run("stage", "-help");
        assertEquals(0, r.rc);
        assertTrue(r.out, r.out.contains("cluvfy stage -post crsinst -n <node_list>"));
    }

    @Test
    public void commandLineErrorsPrintTheErrorAndTheUsage() throws Exception
    {
        // A component run without its required -n option is a syntax error of that component, so
        // the nodereach usage line is expected next to the error.
        Cluvfy r = Cluvfy.run("comp", "nodereach");
        assertEquals(r.toString(), 1, r.rc);
        assertTrue(r.out, r.out.contains("ERROR:"));
        assertTrue(r.out, r.out.contains("A node list must be specified"));
        assertTrue(r.out, r.out.contains("cluvfy comp nodereach -n <node_list>"));
        // An unknown component name gets the generic component syntax instead of one component's
        // usage.
        r = Cluvfy.run("comp", "bogus");
        assertEquals(1, r.rc);
        assertTrue(r.out, r.out.contains("ERROR:"));
        assertTrue(r.out, r.out.contains("Invalid command line syntax"));
        assertTrue(r.out, r.out.contains("SYNTAX (for Components):"));
        // An empty command line gets the general usage alone, as the parser intends.
        r = Cluvfy.run();
        assertEquals(1, r.rc);
        assertTrue(r.out, r.out.contains("cluvfy [ -help ]"));
    }
}
