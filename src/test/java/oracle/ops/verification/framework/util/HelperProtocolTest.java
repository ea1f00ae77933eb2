package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.verification.client.Cluvfy;
import oracle.ops.verification.framework.command.VerificationCommand;

import org.junit.Test;

/** The node-side helper's answers as the Java side reads them, and the version handshake. */
public class HelperProtocolTest
{
    /** Runs the real helper here, as the commands do, and parses its answer. */
    private static VerificationCommand helper(String... args)
    {
        VerificationCommand cmd = new VerificationCommand(Cluvfy.HOME + "/cv/remenv/exectask", args,
                                                          null, "localhost", null, "", "");
        cmd.execute();
        return cmd;
    }

    @Test
    public void helperAnswersAreReadAsExecutionAndVerificationResults() throws Exception
    {
        VerificationUtil.setRDBMSVersion(new SystemFactory().CreateSystem().getRDBMSVersion());
        VerificationCommand cmd = helper("-getver");
        // Status 1 is a helper that ran. Status 2, below, is one that could not.
        assertEquals(1, cmd.getResult().getStatus());
        assertTrue(cmd.getOutput(), VerificationUtil.compatibleExectask(cmd.getOutput()));
        // the child ran and failed: its exit code is the verification code, its output the value
        cmd = helper("-runexe", " echo out; exit 3");
        assertEquals(1, cmd.getResult().getStatus());
        assertEquals(3, cmd.getVfyCode());
        assertEquals("out", cmd.getOutput());
        // a multi-line value starts with its first non-empty line (crs_stat -t reads line 1)
        cmd = helper("-runexe", "printf '\\n\\nName Type\\nora.x\\n'");
        assertEquals(0, cmd.getVfyCode());
        assertEquals("Name Type\nora.x", cmd.getOutput());
        // a child that cannot be started, or an unknown option, is an execution failure
        cmd = helper("-runexe", "/no/such/program");
        assertEquals(2, cmd.getResult().getStatus());
        // 127 is the shell's exit code for a command that cannot be found.
        assertEquals(127, cmd.getVfyCode());
        assertEquals(2, helper("-nosuchoption").getResult().getStatus());
    }

    @Test
    public void staleHelperInTheWorkAreaIsReplacedAndTheJobPasses() throws Exception
    {
        String group = Cluvfy.sh("id -gn").out.trim();
        // The work area is under target, so the stale helper touches no other run.
        File work = new File(Cluvfy.HOME, "target/cvu_stale"); // a work area of its own
        // The directory is named after the helper's version and the user's group.
        File stale = new File(work, "CVU_10.2.0.1.0.1_" + group + "/exectask");
        stale.getParentFile().mkdirs();
        // another version, newer than the shipped file, failing every query it gets
        Files.writeString(stale.toPath(), "#!/bin/sh\n"
            + "echo '<CV_VAL>10.2.0.1.0.9</CV_VAL><CV_VRES>1</CV_VRES><CV_ERES>0</CV_ERES>'\n");
        stale.setExecutable(true);
        Cluvfy r = Cluvfy.sh("CV_DESTLOC=" + work + " " + Cluvfy.HOME
                             + "/bin/cluvfy comp nodereach -n localhost -srcnode localhost");
        // The job must pass even though the stale helper fails every query.
        assertEquals(r.toString(), 0, r.rc);
        assertTrue(r.out, r.out.contains("Node reachability check passed from node \"localhost\"."));
        // After the run, the stale file holds the shipped helper's content, so it was replaced.
        assertEquals(Files.readString(new File(Cluvfy.HOME, "cv/remenv/exectask").toPath()),
                     Files.readString(stale.toPath()));
    }
}
