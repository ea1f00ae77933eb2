/*
 * Drives the nodereach and space components of bin/cluvfy over two names of this machine, each
 * case both plain and with -verbose, and checks exit codes, verdict lines and per-node table rows.
 * Runs that must look up a name that does not resolve go through the namespace rule, which is
 * created before the class and removed after it. Free space shown in verbose output is compared
 * with what df reports for /tmp. A relative work area must stop the run.
 */
package oracle.ops.verification.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/** The node reachability and free space jobs, and the check of the work area, from bin/cluvfy. */
public class NodeReachSpaceTest
{
    /** The name that does not resolve is looked up inside the namespace: no query leaves it. */
    @ClassRule
    public static ExternalResource netns = Cluvfy.netns();

    /** args, followed by -verbose when verbose. */
    static String[] args(boolean verbose, String... args)
    {
        // Copies args into an array one slot longer when verbose, then fills that slot: args(true,
        // "comp", "space") gives {"comp", "space", "-verbose"}, and args(false, ...) returns an
        // equal copy.
        String[] a = Arrays.copyOf(args, args.length + (verbose ? 1 : 0));
        if (verbose)
            a[args.length] = "-verbose";
        return a;
    }

    static void assertFinds(String regex, String out)
    {
        // MULTILINE lets ^ match at the start of every output line, so table rows can be anchored
        // to their two-space indent.
        assertTrue(regex + " in\n" + out, Pattern.compile(regex, Pattern.MULTILINE).matcher(out).find());
    }

    @Test
    public void nodeReachPassesForBothNodesAndNamesTheUnknownOne() throws Exception
    {
        String nodes = Cluvfy.nodes(), host = Cluvfy.host();
        for (boolean v : new boolean[] { false, true })
        {
            // from this node (reachability through the library), then through the helper's ping
            Cluvfy r = Cluvfy.run(args(v, "comp", "nodereach", "-n", nodes));
            assertEquals(r.toString(), 0, r.rc);
            assertTrue(r.out, r.out.contains("Node reachability check passed from node \"" + host + "\"."));
            assertTrue(r.out, r.out.contains("Verification of node reachability was successful."));
            r = Cluvfy.run(args(v, "comp", "nodereach", "-n", nodes, "-srcnode", "localhost"));
            assertEquals(r.toString(), 0, r.rc);
            assertTrue(r.out, r.out.contains("Node reachability check passed from node \"localhost\"."));
            // The verbose table from the helper's ping must show the host name row reading yes.
            if (v)
                assertFinds("^  " + host + " +yes", r.out);
            for (String src : new String[] { null, "localhost" })
            {
                String[] a = { "comp", "nodereach", "-n", "localhost,no-such-node", "-srcnode", src };
                // Truncating a drops the trailing pair when src is null: with 4 elements the
                // command is comp nodereach -n localhost,no-such-node, and with 6 it also carries
                // -srcnode localhost, so no null reaches the command line.
                r = Cluvfy.inNetns(args(v, Arrays.copyOf(a, src == null ? 4 : 6)));
                assertEquals(r.toString(), 1, r.rc);
                // Without -srcnode the failure is reported from this machine's host name.
                assertTrue(r.out, r.out.contains("check failed from node \"" + (src == null ? host : src) + "\"."));
                assertTrue(r.out, r.out.contains("Checks did not pass for the following node(s):\n\tno-such-node\n"));
                if (v)
                {
                    assertFinds("^  localhost +yes", r.out);
                    assertFinds("^  no-such-node +no", r.out);
                }
            }
        }
    }

    @Test
    public void spaceShowsTheFreeSpacePerNodeAndRejectsABadSize() throws Exception
    {
        String nodes = Cluvfy.nodes(), host = Cluvfy.host();
        // Column 4 of the second line of df -Pk is the available space of /tmp in KB. It is read
        // once and serves as the expected value for both names.
        long dfKB = Long.parseLong(Cluvfy.sh("df -Pk /tmp | awk 'NR == 2 { print $4 }'").out.trim());
        for (boolean v : new boolean[] { false, true })
        {
            Cluvfy r = Cluvfy.run(args(v, "comp", "space", "-n", nodes, "-l", "/tmp", "-z", "1M"));
            assertEquals(r.toString(), 0, r.rc);
            assertTrue(r.out, r.out.contains("Space availability check passed for \"/tmp\"."));
            assertTrue(r.out, r.out.contains("Verification of space availability was successful."));
            if (v)
                for (String node : new String[] { "localhost", host })
                {
                    Matcher m = Pattern.compile("^  " + node + " +\\S+ \\((\\d+)KB\\) +1MB \\(1024KB\\) +passed",
                                                Pattern.MULTILINE).matcher(r.out);
                    assertTrue(r.out, m.find());
                    // The reported KB may differ from df by up to one percent, dfKB / 100.0, since
                    // free space can change between the two readings: with 50000000 KB free, any
                    // value within 500000 KB passes.
                    assertEquals(dfKB, Long.parseLong(m.group(1)), dfKB / 100.0);
                }
            // A request of 8000000G, about 8 PB, is expected to exceed /tmp on both names, so the
            // run fails on all nodes.
            r = Cluvfy.run(args(v, "comp", "space", "-n", nodes, "-l", "/tmp", "-z", "8000000G"));
            assertEquals(r.toString(), 1, r.rc);
            assertTrue(r.out, r.out.contains("Space availability check failed for \"/tmp\"."));
            assertTrue(r.out, r.out.contains("Verification of space availability was unsuccessful on all the nodes."));
            if (v)
            {
                assertFinds("^  localhost .* failed", r.out);
                assertFinds("^  " + host + " .* failed", r.out);
            }
            else
                assertFinds("Check failed on nodes: \n\t(localhost," + host + "|" + host + ",localhost)\n", r.out);
            // X is not a valid size unit, so this is a syntax error followed by the space usage.
            r = Cluvfy.run(args(v, "comp", "space", "-n", nodes, "-l", "/tmp", "-z", "10X"));
            assertEquals(r.toString(), 1, r.rc);
            assertTrue(r.out, r.out.contains("ERROR: \nInvalid disk space specification syntax."));
            assertTrue(r.out, r.out.contains("cluvfy comp space  [ -n <node_list> ] -l <storage_location>"));
        }
    }

    @Test
    public void relativeWorkAreaStopsTheRun() throws Exception
    {
        // Going through sh lets the command line set CV_DESTLOC to a relative value. The message
        // shows it with a slash appended, as rel/.
        Cluvfy r = Cluvfy.sh("CV_DESTLOC=rel " + Cluvfy.HOME + "/bin/cluvfy comp nodereach -n localhost");
        assertEquals(r.toString(), 1, r.rc);
        assertTrue(r.out, r.out.contains("Work area path \"rel/\" is invalid. It must be specified as an absolute pathname."));
        assertTrue(r.out, r.out.contains("Verification cannot proceed."));
    }
}
