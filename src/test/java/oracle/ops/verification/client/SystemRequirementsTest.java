/*
 * Runs comp sys, comp peer, comp admprv and stage -pre crsinst through bin/cluvfy on two names of
 * this machine, and checks verdicts, per-node table rows and exit codes. Where the outcome depends
 * on the machine, verdict only demands that the verdict line agree with the exit code. Elsewhere
 * the group name cvunogrp, which this machine is taken to lack, forces a known failure. Stage runs
 * ping, so they go through the namespace of the class rule. A small tmpfs and empty files under
 * target steer the free space and storage checks.
 */
package oracle.ops.verification.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/** comp sys, comp peer, comp admprv and stage -pre crsinst: the constraints run on each node. */
public class SystemRequirementsTest
{
    /**
     * The namespace exists for the whole class, and only the stage runs use it here.
     */
    @ClassRule
    public static ExternalResource netns = Cluvfy.netns();

    /** The verdict line and the exit code agree. */
    private static void verdict(Cluvfy r, String passed, String failed)
    {
        // Exactly one of the two lines must appear: the passed line when rc is 0, the failed line
        // otherwise.
        assertTrue(r.out, r.out.contains(r.rc == 0 ? passed : failed));
        assertFalse(r.out, r.out.contains(r.rc == 0 ? failed : passed));
    }

    @Test
    public void sysReportsEachConstraintPerNode() throws Exception
    {
        // A group that this machine lacks makes one constraint fail with its message.
        Cluvfy r = Cluvfy.run("comp", "sys", "-n", Cluvfy.nodes(), "-p", "crs", "-orainv", "cvunogrp");
        assertEquals(r.toString(), 1, r.rc);
        assertTrue(r.out, r.out.contains("Total memory check passed."));
        assertTrue(r.out, r.out.contains("Group existence check failed for \"cvunogrp\".\nCheck failed on nodes:"));
        assertTrue(r.out, r.out.contains("System requirement failed for 'crs'"));
        r = Cluvfy.run("comp", "sys", "-n", Cluvfy.nodes(), "-p", "crs", "-orainv", "cvunogrp", "-verbose");
        assertEquals(1, r.rc);
        for (String node : Cluvfy.nodes().split(","))
        {
            // matches() must fit the whole output, so (?s) lets .* span lines, and each pattern
            // requires a row for node somewhere after the heading of its check.
            assertTrue(r.out, r.out.matches("(?s).*Check: Total memory .*\n  " + node + " +\\d.*B\\) +passed.*"));
            // The row must hold a number for the node, followed by the required value 32000.
            assertTrue(r.out, r.out.matches("(?s).*Kernel parameter for \"semmns\".*\n  " + node + " +\\d+ +32000 .*"));
            assertTrue(r.out, r.out.matches("(?s).*\"binutils\".*\n  " + node + " +binutils-\\S+ +passed.*"));
            assertTrue(r.out, r.out.matches("(?s).*\"cvunogrp\".*\n  " + node + " +does not exist +failed.*"));
        }
        // A temporary area with less free space than required fails the free space check.
        File small = new File(Cluvfy.HOME, "target/cvu_small");
        small.mkdirs();
        // A 1 MB tmpfs mounted over target/cvu_small gives a temporary area with almost no free
        // space.
        Cluvfy.sh("mount -t tmpfs -o size=1m tmpfs " + small);
        try
        {
            // TMP points the run at the small mount. The relative bin/cluvfy resolves because the
            // child starts in this process's working directory, which is also where HOME comes
            // from.
            r = Cluvfy.sh("TMP=" + small + " bin/cluvfy comp sys -n " + Cluvfy.nodes() + " -p crs");
            assertTrue(r.out, r.out.contains("Free disk space check failed.\nCheck failed on nodes:"));
        }
        finally
        {
            // Unmounting in finally keeps the tmpfs from outliving a failed assertion.
            Cluvfy.sh("umount " + small);
        }
    }

    @Test
    public void sysPicksTheBranchOfProductAndRelease() throws Exception
    {
        // -p in any case selects the CRS branch, which has no OSDBA group and no sysstat.
        Cluvfy r = Cluvfy.run("comp", "sys", "-n", Cluvfy.nodes(), "-p", "CRS", "-osdba", "cvunogrp");
        // The verdict may go either way on this machine, so only its agreement with rc is checked.
        verdict(r, "System requirement passed for 'CRS'", "System requirement failed for 'CRS'");
        assertTrue(r.out, r.out.contains("Checking system requirements for 'CRS'..."));
        assertFalse(r.out, r.out.contains("cvunogrp") || r.out.contains("sysstat"));
        // The database branch does check the OSDBA group, so the same option now fails the run,
        // and it adds sysstat to the package checks.
        r = Cluvfy.run("comp", "sys", "-n", Cluvfy.nodes(), "-p", "database", "-osdba", "cvunogrp");
        assertEquals(1, r.rc);
        assertTrue(r.out, r.out.contains("Group existence check failed for \"cvunogrp\""));
        assertTrue(r.out, r.out.contains("Package existence check"));
        assertTrue(r.out, r.out.contains("for \"sysstat\""));
        r = Cluvfy.run("comp", "sys", "-n", Cluvfy.nodes(), "-p", "crs", "-r", "10gR1", "-verbose");
        verdict(r, "System requirement passed for 'crs'", "System requirement failed for 'crs'");
        // With -r 10gR1 the kernel version row for localhost must show 2.4.9 as the required
        // value, and libaio1 must be absent from that release's checks.
        assertTrue(r.out, r.out.matches("(?s).*Check: Kernel version .*\n  localhost +\\S+ +2\\.4\\.9 .*"));
        assertFalse(r.out, r.out.contains("libaio1"));
        r = Cluvfy.run("comp", "sys", "-n", Cluvfy.nodes(), "-p", "oracle");
        assertEquals(1, r.rc);
        // An unknown product name is rejected with exit code 1.
        assertTrue(r.out, r.out.contains("Invalid product. Please enter a valid product name."));
    }

    @Test
    public void peerComparesTheNodes() throws Exception
    {
        Cluvfy r = Cluvfy.run("comp", "peer", "-n", Cluvfy.nodes());
        verdict(r, "Verification of peer compatibility was successful.",
                "Verification of peer compatibility was unsuccessful");
        for (String node : Cluvfy.nodes().split(","))
            assertTrue(r.out, r.out.matches("(?s).*Peer comparison: Kernel version .*\n  " + node + " +\\d\\S+ *\n.*"));
        assertTrue(r.out, r.out.contains("COMMENT: Package existence comparison completed for \"binutils\"."));
        r = Cluvfy.run("comp", "peer", "-n", Cluvfy.host(), "-refnode", "localhost", "-verbose");
        assertEquals(r.toString(), 0, r.rc);
        assertTrue(r.out, r.out.contains("Compatibility check: Total memory [reference node: localhost]"));
        // The back-reference \1 requires the node's architecture value to equal the reference
        // node's value in the same row, followed by matched.
        assertTrue(r.out, r.out.matches("(?s).*System architecture .*\n  " + Cluvfy.host() + " +(\\S+) +\\1 +matched.*"));
        assertTrue(r.out, r.out.contains("Verification of peer compatibility was successful."));
        // localhost is both in the node list and the reference node, which the run rejects with
        // exit code 1.
        r = Cluvfy.run("comp", "peer", "-n", Cluvfy.nodes(), "-refnode", "localhost");
        assertEquals(1, r.rc);
        assertTrue(r.out, r.out.contains("The reference node cannot be compared against itself."));
    }

    @Test
    public void admprvChecksEachOperation() throws Exception
    {
        String ok = "Administrative privileges check passed.", bad = "Administrative privileges check failed.";
        Cluvfy r = Cluvfy.run("comp", "admprv", "-n", Cluvfy.nodes(), "-o", "user_equiv");
        assertEquals(r.toString(), 0, r.rc);
        assertTrue(r.out, r.out.contains("User equivalence check passed for user \"root\"."));
        // Without -orainv, crs_inst checks the group oinstall, and its absence fails the run.
        r = Cluvfy.run("comp", "admprv", "-n", Cluvfy.nodes(), "-o", "crs_inst");
        assertEquals(r.toString(), 1, r.rc);
        assertTrue(r.out, r.out.contains("Group existence check failed for \"oinstall\"."));
        assertTrue(r.out, r.out.contains(bad));
        r = Cluvfy.run("comp", "admprv", "-n", Cluvfy.nodes(), "-o", "crs_inst", "-orainv", "root", "-verbose");
        assertEquals(r.toString(), 0, r.rc);
        // With -orainv root, the localhost row must be the third line after the [as Primary]
        // heading, with four yes columns and passed.
        assertTrue(r.out, r.out.matches("(?s).*\\[as Primary\\]\n.*\n.*\n  localhost +yes +yes +yes +yes +passed.*"));
        assertTrue(r.out, r.out.contains(ok));
        // db_inst and db_config take the inventory group from /etc/oraInst.loc when it exists.
        r = Cluvfy.run("comp", "admprv", "-n", Cluvfy.nodes(), "-o", "db_inst", "-osdba", "cvunogrp");
        assertEquals(r.toString(), 1, r.rc);
        assertTrue(r.out, r.out.contains("User existence check passed for \"root\"."));
        assertTrue(r.out, r.out.contains(bad));
        Path loc = Path.of("/etc/oraInst.loc");
        // rootInv is true only when /etc/oraInst.loc exists and holds a line that is exactly
        // inst_group=root. (?ms) lets ^ and $ match at line breaks anywhere in the file.
        boolean rootInv = Files.exists(loc) && Files.readString(loc).matches("(?ms).*^inst_group=root$.*");
        // The cv directory under HOME is given with -d, and the expected rc and verdict both
        // follow rootInv.
        r = Cluvfy.run("comp", "admprv", "-n", Cluvfy.nodes(), "-o", "db_config", "-d", new File(Cluvfy.HOME, "cv").getPath());
        assertEquals(r.toString(), rootInv ? 0 : 1, r.rc);
        assertTrue(r.out, r.out.contains(rootInv ? ok : bad));
        r = Cluvfy.run("comp", "admprv", "-n", Cluvfy.nodes(), "-o", "db_config");
        assertEquals(1, r.rc);
        assertTrue(r.out, r.out.contains("An Oracle home must be specified."));
    }

    @Test
    public void preCrsinstRunsItsTasksToTheEnd() throws Exception
    {
        String bad = "Pre-check for cluster services setup was unsuccessful";
        // The oinstall group fails, yet the connectivity and system requirement tasks still run
        // and report, so the stage goes on after a failed task.
        Cluvfy r = Cluvfy.inNetns("stage", "-pre", "crsinst", "-n", Cluvfy.nodes());
        assertEquals(r.toString(), 1, r.rc);
        assertTrue(r.out, r.out.contains("Group existence check failed for \"oinstall\"."));
        assertTrue(r.out, r.out.contains("Node connectivity check passed."));
        assertTrue(r.out, r.out.contains("Checking system requirements for 'crs'..."));
        assertTrue(r.out, r.out.contains(bad));
        File ocr = new File(Cluvfy.HOME, "target/cvu_ocr"), vdisk = new File(Cluvfy.HOME, "target/cvu_vdisk");
        // Empty files under target are passed with -c and -q. createNewFile leaves a file that
        // already exists as it is.
        ocr.createNewFile();
        vdisk.createNewFile();
        r = Cluvfy.inNetns("stage", "-pre", "crsinst", "-n", Cluvfy.nodes(), "-orainv", "root",
                           "-c", ocr.getPath(), "-q", vdisk.getPath(), "-verbose");
        assertEquals(r.toString(), 1, r.rc);
        assertTrue(r.out, r.out.contains("\"" + vdisk.getPath() + "\" is not shared."));
        // The localhost row marked passed must appear between the system requirement heading and
        // the unsuccessful verdict.
        assertTrue(r.out, r.out.matches("(?s).*Checking system requirements for 'crs'.*\n  localhost +.*passed.*" + bad + ".*"));
    }
}
