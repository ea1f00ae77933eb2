/*
 * Tests the shared-storage checks at three levels: whole ssa and cfs commands run through Cluvfy,
 * sCommandHandler parsing answers in the helper's tagged format, and the strategies from
 * sStrategyProvider grouping StorageInfo items into SharedStorageSet objects. setUp builds a 1 MiB
 * image with an MBR disk signature and tries to attach it as a loop device. s_loop is set only if
 * blkid reads that signature back. Tests that need a real shared disk run only when s_loop is set.
 * The parser tests fake a helper run by having printf echo a prepared answer line.
 */
package oracle.ops.verification.framework.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Vector;

import oracle.ops.verification.client.Cluvfy;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.util.ExecutableNotFoundException;
import oracle.ops.verification.util.MultiNodeException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shared storage: the ssa and cfs components and stages, the parsers of the helper's storage
 * answers, and the grouping into shared sets. Where this machine can attach a loop device, a
 * small disk with a partition table is attached, so that discovery has a disk to find on both
 * node names.
 */
public class StorageTest
{
    /**
     * Eight hex digits used as the MBR disk signature; bit 28 is set so the value is never zero.
     * setUp compares it with the PTUUID that blkid reports.
     */
    private static final String ID = String.format("%08x", (int) System.nanoTime() | 0x10000000);
    private static File s_img;
    private static String s_loop;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // Made before any test, since check(true, ...) runs commands through Cluvfy.inNetns;
        // tearDown removes it last.
        Cluvfy.createNetns();
        s_img = File.createTempFile("cvudisk", ".img");
        try (RandomAccessFile f = new RandomAccessFile(s_img, "rw"))
        {
            // A 1 MiB image is large enough for blkid to read the partition table.
            f.setLength(1 << 20);
            f.seek(440);
            // Offset 440 holds the four-byte MBR disk signature, which is stored little-endian.
            // writeInt writes big-endian, so the bytes are reversed first. For example, ID
            // 1234abcd is written as cd ab 34 12, and blkid prints it back as 1234abcd.
            f.writeInt(Integer.reverseBytes((int) Long.parseLong(ID, 16)));
            f.seek(510);
            // The bytes 55 aa at offset 510 are the MBR boot signature; without them the image has
            // no partition table.
            f.write(new byte[] { 0x55, (byte) 0xaa });
        }
        // losetup attaches the image to the first free loop device and prints its name. Where that
        // is not allowed, rc is nonzero or the output is empty, so s_loop stays null.
        Cluvfy r = Cluvfy.sh("losetup -f --show " + s_img + " 2>/dev/null");
        String dev = r.out.trim();
        if (r.rc == 0 && dev.startsWith("/dev/loop"))
        {
            s_loop = dev;
            // If blkid does not read back our own signature, the device is detached, so every test
            // takes its no-disk branch.
            if (!Cluvfy.sh("blkid -p -o value -s PTUUID " + dev).out.trim().equals(ID))
                tearDownLoop();
        }
    }

    @AfterClass
    public static void tearDown() throws Exception
    {
        tearDownLoop();
        // Deleted only after the loop device has been detached.
        s_img.delete();
        Cluvfy.deleteNetns();
    }

    private static void tearDownLoop() throws Exception
    {
        // Safe to call twice: setUp may already have detached the device and cleared s_loop.
        if (s_loop != null)
            Cluvfy.sh("losetup -d " + s_loop);
        s_loop = null;
    }

    /** Runs the command line without and with -verbose; checks the exit code and key lines. */
    private static void check(boolean netns, int rc, String cmdLine, String... lines)
        throws Exception
    {
        // Both the plain and the -verbose run must give the same exit code and contain every
        // expected line.
        for (String v : new String[] { "", " -verbose" })
        {
            // NODES becomes the node list, and each space-separated token becomes one argument.
            String[] args = (cmdLine.replace("NODES", Cluvfy.nodes()) + v).split(" ");
            Cluvfy r = netns ? Cluvfy.inNetns(args) : Cluvfy.run(args);
            assertEquals(r.toString(), rc, r.rc);
            for (String l : lines)
                assertTrue(l + " in:\n" + r.out, r.out.contains(l));
        }
    }

    @Test
    public void discoveryListsTheDisksSeenFromBothNodes() throws Exception
    {
        if (s_loop == null)
        {
            // No disk of our own: the verdict follows what this machine's disks show.
            Cluvfy r = Cluvfy.run("comp", "ssa", "-n", Cluvfy.nodes());
            // Without our disk, the result depends on this machine's own disks. The exit code must
            // be 0 exactly when some disk is listed on both nodes.
            assertEquals(r.toString(), r.rc == 0, r.out.contains("Sharing Nodes (2 in count)"));
            return;
        }
        check(false, 0, "comp ssa -n NODES", "DISK", "Sharing Nodes (2 in count)",
              "Shared storage check was successful on nodes",
              "Verification of shared storage accessibility was successful.");
        String out = Cluvfy.run("comp", "ssa", "-n", Cluvfy.nodes()).out;
        // The trailing space keeps /dev/loop1 from matching the row for /dev/loop10.
        String line = Arrays.stream(out.split("\n")).filter(l -> l.contains(s_loop + " "))
            .findFirst().orElse("");
        // The row for our disk must name both nodes, localhost and the host name.
        assertTrue(out, line.contains(" localhost") && line.contains(" " + Cluvfy.host()));
    }

    @Test
    public void pathVerdicts() throws Exception
    {
        // /tmp exists on both nodes but is not reported as shared, so the command exits with 1.
        check(false, 1, "comp ssa -n NODES -s /tmp", "\"/tmp\" is not shared.",
              "Shared storage check failed on nodes",
              "Verification of shared storage accessibility was unsuccessful");
        if (s_loop != null)
            check(false, 0, "comp ssa -n NODES -s " + s_loop, "\"" + s_loop + "\" is shared.",
                  "Shared storage check was successful on nodes");
    }

    @Test
    public void missingPathIsAnError() throws Exception
    {
        check(false, 1, "comp ssa -n NODES -s /no/such/path", "ERROR:  /no/such/path",
              "Could not get the type of storage", "Shared storage check failed on nodes");
    }

    @Test
    public void cfsComponent() throws Exception
    {
        check(false, 1, "comp cfs -n NODES -f /tmp", "Checking CFS integrity...",
              "\"/tmp\" is not shared.", "Verification of CFS integrity was unsuccessful");
        // A shared disk that holds no cluster file system fails the sharing check.
        if (s_loop != null)
            check(false, 1, "comp cfs -n NODES -f " + s_loop, "\"" + s_loop + "\" is shared.",
                  "Verification of CFS integrity was unsuccessful");
        // Without -f, cfs prints the usage text and exits with 1.
        check(false, 1, "comp cfs -n NODES", "A file system must be specified",
              "USAGE:", "cluvfy comp cfs  [ -n <node_list> ] -f <file_system>");
    }

    @Test
    public void preCfsStage() throws Exception
    {
        check(true, 1, "stage -pre cfs -n NODES -s /tmp", "Node connectivity check passed.",
              "\"/tmp\" is not shared.", "Pre-check for cluster file system was unsuccessful");
    }

    @Test
    public void postCfsStage() throws Exception
    {
        check(true, 1, "stage -post cfs -n NODES -f /tmp", "Checking CFS integrity...",
              "\"/tmp\" is not shared.", "Post-check for cluster file system was unsuccessful");
    }

    @Test
    public void postHwosStage() throws Exception
    {
        check(true, 1, "stage -post hwos -n NODES -s /tmp", "Node connectivity check passed.",
              "\"/tmp\" is not shared.",
              "Post-check for hardware and operating system setup was unsuccessful");
        if (s_loop != null)
            check(true, 0, "stage -post hwos -n NODES", "Sharing Nodes (2 in count)",
                  "Post-check for hardware and operating system setup was successful.");
    }

    /** A command that has run and printed LINE, as the helper does. */
    private static VerificationCommand ran(String node, String line)
    {
        // Runs printf "%s\n" LINE on the given node, so the command's output is exactly LINE, as
        // if the helper had printed it.
        VerificationCommand c = new VerificationCommand("printf",
            new String[] { "%s\\n", line }, null, node, null, "", "");
        // The command must execute successfully, or the parser would be handed a failed run.
        assertTrue(line, c.execute());
        return c;
    }

    private static String answer(String val, int vres)
    {
        // The value goes in CV_VAL and the verification code in CV_VRES; the execution code in
        // CV_ERES is always 0 here.
        return "<CV_VAL>" + val + "</CV_VAL><CV_VRES>" + vres + "</CV_VRES><CV_ERES>0</CV_ERES>";
    }

    private static StorageException parseFails(int type, String line)
    {
        try
        {
            // Returns the StorageException the parser throws. fail() throws if parsing succeeds,
            // so the final return null is never reached.
            new sCommandHandler().parseInfoResult(ran("localhost", line), type);
        }
        catch (StorageException e)
        {
            return e;
        }
        fail("parsed: " + line);
        return null;
    }

    @Test
    public void diskAnswers() throws Exception
    {
        sCommandHandler h = new sCommandHandler();
        String disks = "<disk><disk_name>/dev/sdb</disk_name><disk_signature>WWN-1</disk_signature></disk>"
            + "<disk><disk_name>/dev/sdc</disk_name><disk_signature>0a1b</disk_signature></disk>";
        // Type 1 asks for disks: each disk block becomes one sDisk, giving two here.
        Vector v = h.parseInfoResult(ran("localhost", answer(disks, 0)), 1);
        assertEquals(2, v.size());
        sDisk d = (sDisk) v.get(0);
        // The node comes from the command, and the signature is lower-cased: WWN-1 becomes wwn-1.
        assertEquals("/dev/sdb localhost wwn-1", d.getName() + " " + d.getNode() + " " + d.getSignature());
        // With a disk name, only the matching disk is returned; an empty value gives null.
        assertEquals("0a1b", h.parseInfoResult(ran("localhost", answer(disks, 0)), 1, "/dev/sdc")
                     .getSignature());
        assertNull(h.parseInfoResult(ran("localhost", answer("", 0)), 1, "/dev/sdc"));
        // The missing disk tool is reported per node, as VerifyStorage picks it by its cause.
        StorageException e = parseFails(1, answer("", 10010));
        // Verification code 10010 is reported as Prvf7017 on the node that ran the command.
        assertEquals("Prvf7017 localhost", e.getMessageKey() + " " + e.getNode());
        assertTrue(e.getCause() instanceof ExecutableNotFoundException);
        // Blocks must follow each other directly, and carry both fields.
        parseFails(1, answer(disks.replace("</disk><disk>", "</disk>\t<disk>"), 0));
        parseFails(1, answer("<disk><disk_name>/dev/sdb</disk_name></disk>", 0));
    }

    @Test
    public void mountAnswers() throws Exception
    {
        sCommandHandler h = new sCommandHandler();
        String mount = "<mount><mnt_dev>/export/ora</mnt_dev><mnt_dir>/u02</mnt_dir><mnt_opts>rw"
            + "</mnt_opts><mnt_fstype>nfs</mnt_fstype><mnt_shost>srv</mnt_shost></mount>";
        // Type 2 reads mounts. The signature is the server host and device, srv:/export/ora, and
        // the name is the mount point.
        StorageInfo nfs = (StorageInfo) h.parseInfoResult(ran("localhost", answer(mount, 0)), 2).get(0);
        assertEquals("/u02 srv:/export/ora 2", nfs.getName() + " " + nfs.getSignature() + " "
                     + nfs.getType());
        // An empty value gives no entries, not an error.
        assertEquals(0, h.parseInfoResult(ran("localhost", answer("", 0)), 2).size());
        // Only the fstype text contains nfs, so this replacement turns just that field into gpfs.
        String gpfs = "<cfs_data>" + mount.replace("nfs", "gpfs") + "<cfs_uid>gpfs0</cfs_uid>"
            + "</cfs_data><cfs_cnt>1</cfs_cnt>";
        StorageInfo cfs = (StorageInfo) h.parseInfoResult(ran("localhost", answer(gpfs, 0)), 8).get(0);
        // For type 8 the signature is the cfs_uid, here gpfs0.
        assertEquals("/u02 gpfs0 8", cfs.getName() + " " + cfs.getSignature() + " "
                     + cfs.getType());
        // A cfs_cnt of 0 with no data gives an empty result.
        assertEquals(0, h.parseInfoResult(ran("localhost", answer("<cfs_cnt>0</cfs_cnt>", 0)), 8).size());
        // A mount without mnt_shost fails, and so does CFS data without its uid and count.
        parseFails(2, answer(mount.replace("<mnt_shost>srv</mnt_shost>", ""), 0));
        parseFails(8, answer("<cfs_data>" + mount + "</cfs_data>", 0));
    }

    @Test
    public void typeAnswers() throws Exception
    {
        sCommandHandler h = new sCommandHandler();
        StorageInfo st = h.parseTypeResult(ran("localhost", answer(
            "<STTYPE,DISK><REALPATH,/dev/sdb><PREFNAME,/dev/disk/by-id/x>", 0)), "/x");
        // The name is the PREFNAME and the real path comes from REALPATH; toString joins name,
        // node, real path and type with bars.
        assertEquals("/dev/disk/by-id/x|localhost|/dev/sdb|DISK", st.toString());
        assertEquals(8, h.parseTypeResult(ran("localhost", answer(
            "<STTYPE,GPFS><REALPATH,/g><PREFNAME,/g>", 0)), "/g").getType());
        // Each row holds the value, the verification code and the expected message number. Code 18
        // gives 7015, code 1 gives 7009, and XFS under code 0 gives 7000.
        String[][] failing = { { "", "18", "7015" }, { "", "1", "7009" },
                               { "<STTYPE,XFS><REALPATH,/x><PREFNAME,/x>", "0", "7000" } };
        for (String[] f : failing)
        {
            try
            {
                h.parseTypeResult(ran("localhost", answer(f[0], Integer.parseInt(f[1]))), "/x");
                fail(Arrays.toString(f));
            }
            catch (StorageException e)
            {
                assertEquals(Arrays.toString(f), "Prvf" + f[2], e.getMessageKey());
                // Only the 7015 case is a NonSharedFileSystemException.
                assertEquals(f[2].equals("7015"), e instanceof NonSharedFileSystemException);
            }
        }
        // FSTYPE is returned as a number, here 3.
        assertEquals(3, h.parseFSTypeResult(ran("localhost", answer("<FSTYPE>3</FSTYPE>", 0)), "/o"));
        try
        {
            // Verification code 19 means the path is not a file system and gives Prvf7019.
            h.parseFSTypeResult(ran("localhost", answer("", 19)), "/dev/null");
            fail();
        }
        catch (NotFileSystemException e)
        {
            assertEquals("Prvf7019", e.getMessageKey());
        }
    }

    private static Vector group(int type, StorageInfo... list) throws Exception
    {
        Vector sets = new Vector();
        // The strategy is chosen by storage type and adds one SharedStorageSet per group to sets.
        sStrategyProvider.getSharedStrategy(type).findShared(new Vector(Arrays.asList(list)), sets);
        return sets;
    }

    private static int nodes(Vector sets, int i)
    {
        return ((SharedStorageSet) sets.get(i)).getNumNodes();
    }

    @Test
    public void groupingIntoSharedSets() throws Exception
    {
        // Disks group by signature, whatever their names on each node.
        Vector sets = group(1, new sDisk("/dev/sdb", "a", "s1"), new sDisk("/dev/sdd", "a", "s2"),
                            new sDisk("/dev/sdc", "b", "s1"));
        // The two disks with signature s1 on nodes a and b form one set with two nodes, and s2
        // forms a one-node set, giving "2 2 1".
        assertEquals("2 2 1", sets.size() + " " + nodes(sets, 0) + " " + nodes(sets, 1));
        // A disk whose signature is uncertain leaves its set and is reported for its node.
        sDisk unsure = new sDisk("/dev/sdc", "b", "s1");
        unsure.setSignatureStatus(false);
        sets = new Vector();
        try
        {
            // The strategy is called directly so that the MultiNodeException reaches this catch
            // block.
            new sDiskSharedStrategy().findShared(
                new Vector(Arrays.asList(new sDisk("/dev/sdb", "a", "s1"), unsure)), sets);
            fail();
        }
        catch (MultiNodeException mne)
        {
            // The exception is kept under node b, the node of the unsure disk.
            assertTrue(mne.getThrowables("b").iterator().next()
                       instanceof UnreliableSignatureException);
        }
        // Sets are still filled before the throw: a's disk forms one set with one node.
        assertEquals("1 1", sets.size() + " " + nodes(sets, 0));
        // GPFS file systems group by their cluster-wide uid.
        sets = group(8, new CFSInfo("a", "/g1", "gpfs0", "u1"), new CFSInfo("b", "/g1", "gpfs0", "u1"),
                     new CFSInfo("b", "/g2", "gpfs1", "u2"));
        // u1 is mounted on nodes a and b, giving one two-node set, and u2 gives a one-node set.
        assertEquals("2 2 1", sets.size() + " " + nodes(sets, 0) + " " + nodes(sets, 1));
        // NFS mounts count only with the required mount options.
        String opts = NFSSharedStrategy.NFSMountOpts;
        sets = group(2, new NFSInfo("a", "/u", "srv", "/e", opts), new NFSInfo("b", "/u", "srv", "/e", opts),
                     new NFSInfo("a", "/v", "srv", "/f", "rw,vers=3,hard,proto=tcp"));
        // The mount with other options is left out entirely, so only the /u set with two nodes
        // remains.
        assertEquals("1 2", sets.size() + " " + nodes(sets, 0));
        // A file system path has no discovery strategy.
        try
        {
            group(5, new StorageInfo("/x", "a", 5));
            fail();
        }
        catch (StorageException e)
        {
            // Type 5 has no strategy and raises Prvf7014.
            assertEquals("Prvf7014", e.getMessageKey());
        }
    }
}
