/*
 * Checks the nodecon component end to end inside the network namespace, then the parts it uses:
 * the helper's -getIfInfo answer as parsed by sCommandHandler, and Subnet's grouping of interfaces
 * into subnets with VIP and private interconnect candidates. Tests that need more interfaces or
 * addresses add them inside the namespace and remove them in finally, which restores the setup
 * made by createNetns. Both node names are this machine, so each subnet is seen on two nodes with
 * identical interfaces. The last test builds InterfaceInfo objects by hand for nodes a and b and
 * needs no namespace.
 */
package oracle.ops.verification.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.ops.verification.client.Cluvfy;
import oracle.ops.verification.framework.command.VerificationCommand;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/**
 * The node connectivity job inside a network namespace (cvu0 192.0.2.1/24 public, cvu1
 * 10.254.1.1/24 private), and the interface parsing and subnet grouping it rests on.
 */
public class NodeConnectivityTest
{
    @ClassRule
    public static ExternalResource netns = Cluvfy.netns();

    private static Cluvfy nodecon(boolean verbose, String... opts) throws Exception
    {
        // A raw Vector collects the command line: opts go after comp nodecon, and -verbose goes
        // last.
        Vector a = new Vector(Arrays.asList("comp", "nodecon"));
        a.addAll(Arrays.asList(opts));
        if (verbose)
            a.add("-verbose");
        // Every run goes through inNetns, so the interfaces cluvfy sees are those of the
        // namespace.
        return Cluvfy.inNetns((String[]) a.toArray(new String[0]));
    }

    private static void assertFinds(String regex, String out)
    {
        assertTrue(regex + " in\n" + out, Pattern.compile(regex, Pattern.MULTILINE).matcher(out).find());
    }

    @Test
    public void nodeconChecksEachSubnetAndNamesTheCandidates() throws Exception
    {
        String nodes = Cluvfy.nodes(), host = Cluvfy.host();
        for (boolean v : new boolean[] { false, true })
        {
            Cluvfy r = nodecon(v, "-n", nodes);
            assertEquals(r.toString(), 0, r.rc);
            assertTrue(r.out, r.out.contains("check passed for subnet \"10.254.1.0\" with node(s) "));
            assertTrue(r.out, r.out.contains("check passed for subnet \"192.0.2.0\" with node(s) "));
            assertTrue(r.out, r.out.contains("Suitable interfaces for VIP on subnet \"192.0.2.0\":"));
            assertFalse(r.out, r.out.contains("VIP on subnet \"10.254.1.0\""));
            assertTrue(r.out, r.out.contains("private interconnect on subnet \"10.254.1.0\":"));
            // The VIP candidate lines for the two node names may come in either order, so both
            // orders are accepted.
            assertTrue(r.out, r.out.contains("\n" + host + " cvu0:192.0.2.1\nlocalhost cvu0:192.0.2.1\n")
                       || r.out.contains("\nlocalhost cvu0:192.0.2.1\n" + host + " cvu0:192.0.2.1\n"));
            assertTrue(r.out, r.out.contains("\nlocalhost cvu1:10.254.1.1\n"));
            assertTrue(r.out, r.out.contains("Verification of node connectivity was successful."));
            // The per-node interface table appears only with -verbose, so its presence must equal
            // v.
            assertEquals(r.out, v, r.out.contains("Interface information for node \"localhost\""));
            if (v)
            {
                // The verbose row for cvu0 gives its name, IP and subnet, with nothing after the
                // subnet.
                assertFinds("^  cvu0 +192\\.0\\.2\\.1 +192\\.0\\.2\\.0 *$", r.out);
                // Rows of the connectivity table name the source and destination as
                // node:interface, followed by yes.
                assertFinds("^  \\S+:cvu1 +\\S+:cvu1 +yes", r.out);
            }
            r = nodecon(v, "-n", nodes, "-i", "cvu0");
            assertEquals(r.toString(), 0, r.rc);
            assertTrue(r.out, r.out.contains("Node connectivity check passed for interface \"cvu0\"."));
            if (v)
                assertFinds("^  \\S+:cvu0 +\\S+:cvu0 +yes", r.out);
            r = nodecon(v, "-n", nodes, "-i", "nosuch0");
            assertEquals(r.toString(), 1, r.rc);
            assertTrue(r.out, r.out.contains("Could not get required information about the interface \"nosuch0\"."));
            assertTrue(r.out, r.out.contains("Node connectivity check failed for interface \"nosuch0\"."));
            // No options at all is a syntax error: it reports the missing node list and prints the
            // nodecon usage line.
            r = nodecon(v);
            assertEquals(r.toString(), 1, r.rc);
            assertTrue(r.out, r.out.contains("ERROR: \nA node list must be specified."));
            assertTrue(r.out, r.out.contains("cluvfy comp nodecon -n <node_list>  [ -i <interface_list>  ]"));
        }
    }

    @Test
    public void eachInterfaceIsJudgedOnItsOwnSubnets() throws Exception
    {
        // A second address in another documentation range goes on cvu0 for this test only, so cvu0
        // lies on two subnets while cvu1 stays on one.
        String dev = "198.51.100.1/24 dev cvu0";
        Cluvfy.sh("ip netns exec " + Cluvfy.NS + " ip addr add " + dev);
        try
        {
            Cluvfy r = nodecon(true, "-n", Cluvfy.nodes(), "-i", "cvu0,cvu1");
            assertEquals(r.toString(), 0, r.rc);
            // cvu1 is the output from the cvu1 section onward. Any mention of cvu0 there would
            // mean that cvu0's extra subnet entered cvu1's check.
            String cvu1 = r.out.substring(r.out.indexOf("for interface \"cvu1\""));
            assertFinds("^  \\S+:cvu1 +\\S+:cvu1 +yes", cvu1);
            assertFalse(cvu1, cvu1.contains(":cvu0"));
        }
        finally
        {
            Cluvfy.sh("ip netns exec " + Cluvfy.NS + " ip addr del " + dev);
        }
    }

    @Test
    public void anInterfaceThatIsDownIsNoCandidate() throws Exception
    {
        String ns = "ip netns exec " + Cluvfy.NS + " ip ";
        // cvu2 gets an address, but its link is never set up, so it stays down. It must not yield
        // a VIP subnet, in particular not one printed as null.
        Cluvfy.sh(ns + "link add cvu2 type veth peer name cvu3 && " + ns + "addr add 203.0.113.1/24 dev cvu2");
        try
        {
            Cluvfy r = nodecon(false, "-n", Cluvfy.nodes());
            assertEquals(r.toString(), 0, r.rc);
            assertTrue(r.out, r.out.contains("VIP on subnet \"192.0.2.0\""));
            assertFalse(r.out, r.out.contains("VIP on subnet \"null\""));
        }
        finally
        {
            Cluvfy.sh(ns + "link del cvu2");
        }
    }

    /** The helper's -getIfInfo answer in the namespace, parsed for node. */
    private static NodeInfo ifInfo(String node) throws Exception
    {
        // VerificationCommand runs ip netns exec, so the helper reports the namespace's
        // interfaces. node is passed to the command and comes back as the node of each parsed
        // InterfaceInfo.
        VerificationCommand cmd = new VerificationCommand("ip", new String[] { "netns", "exec", Cluvfy.NS,
            Cluvfy.HOME + "/cv/remenv/exectask", "-getIfInfo" }, null, node, null, "", "");
        // execute must return true, and the command's output becomes the failure message.
        assertTrue(cmd.getOutput(), cmd.execute());
        return new sCommandHandler().decodeIfInfo(cmd);
    }

    private static InterfaceInfo byIP(Collection infs, String ip)
    {
        for (Iterator it = infs.iterator(); it.hasNext();)
        {
            InterfaceInfo inf = (InterfaceInfo) it.next();
            if (inf.getIP().equals(ip))
                return inf;
        }
        // No match fails the test with a message that lists the whole collection.
        throw new AssertionError(ip + " not in " + infs);
    }

    @Test
    public void helperInterfaceListIsParsedAndGroupedBySubnet() throws Exception
    {
        // a second address of another mask on cvu1, and a link that is down
        String ns = "ip netns exec " + Cluvfy.NS + " ";
        // The ; separators let each step run even if an earlier one fails, and the cleanup in
        // finally uses them the same way. cvu2 is never set up, so it stays down.
        Cluvfy.sh(ns + "ip addr add 172.20.9.77/13 dev cvu1; " + ns + "ip link add cvu2 type veth peer name cvu3; "
                  + ns + "ip addr add 169.254.3.4/16 dev cvu2");
        NodeInfo local, other;
        try
        {
            local = ifInfo("localhost");
            // Both answers are taken while the extra addresses exist. The finally block then
            // restores the namespace before any assertion can fail.
            other = ifInfo(Cluvfy.host());
        }
        finally
        {
            Cluvfy.sh(ns + "ip link del cvu2; " + ns + "ip addr del 172.20.9.77/13 dev cvu1");
        }
        Vector infs = local.getInterfaceList();
        assertEquals(infs.toString(), 4, infs.size()); // lo left out
        InterfaceInfo wide = byIP(infs, "172.20.9.77");
        assertEquals("cvu1", wide.getName());
        assertEquals("172.16.0.0", wide.getSubnet());
        assertEquals("255.248.0.0", wide.getNetMask());
        assertEquals("IPV4", wide.getType());
        assertEquals("localhost", wide.getNode());
        assertEquals(1, wide.getNetType());
        assertEquals(22, wide.getStatus());
        // The three addresses get three different net types, 1, 2 and 4. The down link cvu2 gets
        // status 8 instead of the 22 of cvu1.
        assertEquals(2, byIP(infs, "192.0.2.1").getNetType());
        assertEquals(8, byIP(infs, "169.254.3.4").getStatus());
        assertEquals(4, byIP(infs, "169.254.3.4").getNetType());
        // cvu1 carries two addresses, so looking it up by name returns two entries.
        assertEquals(2, local.getInterfacesByName("cvu1").size());

        Collection subnets = Subnet.classifyToSubnets(Arrays.asList(local, other));
        assertEquals(4, subnets.size());
        for (Iterator it = subnets.iterator(); it.hasNext();)
        {
            Subnet s = (Subnet) it.next();
            String n = s.getSubnet();
            assertEquals(n, 2, s.getNumNodes());
            assertEquals(n, 2, s.getNumInterfaces());
            assertEquals(n, 1, s.getInterfacesByNode("localhost").size());
            // The subnet of the down link cvu2 is skipped before the candidate checks.
            if (n.equals("169.254.0.0"))
                continue;
            Collection vip = s.getVIPOkSubnets(2), priv = s.getPrivateOkSubnets(2, true);
            assertEquals(n, n.equals("192.0.2.0") ? 1 : 0, vip.size());
            assertEquals(n, n.equals("192.0.2.0") ? 0 : 1, priv.size());
            Subnet ok = (Subnet) (vip.isEmpty() ? priv : vip).iterator().next();
            assertEquals(n, 2, ok.getNumInterfaces());
        }
    }

    @Test
    public void candidatesNeedTheSameNameFirstAndAnInterfaceThatIsUp()
    {
        InterfaceInfo a1 = new InterfaceInfo("eth1", "10.0.0.1", "10.0.0.0", "255.0.0.0", "IPV4", 1, 22, "a");
        InterfaceInfo b1 = new InterfaceInfo("eth2", "10.0.0.2", "10.0.0.0", "255.0.0.0", "IPV4", 1, 22, "b");
        InterfaceInfo a0 = new InterfaceInfo("eth0", "192.0.2.1", "192.0.2.0", "255.255.255.0", "IPV4", 2, 22, "a");
        InterfaceInfo b0 = new InterfaceInfo("eth0", "192.0.2.2", "192.0.2.0", "255.255.255.0", "IPV4", 2, 8, "b");
        // With true, interfaces on the same subnet but with different names, eth1 and eth2, end up
        // in two subnets.
        assertEquals(2, Subnet.classifyToSubnets(Arrays.asList(a1, b1), true).size());
        Vector subnets = new Vector(Subnet.classifyToSubnets(Arrays.asList(a1, a0, b1, b0), false));
        Subnet priv = (Subnet) subnets.get(0), pub = (Subnet) subnets.get(1);
        assertEquals(Arrays.asList(a1, b1), new Vector(priv.getInterfaces()));
        // With true, the differing names eth1 and eth2 leave no private candidate. With false, one
        // candidate holds both interfaces.
        assertTrue(priv.getPrivateOkSubnets(2, true).isEmpty());
        Collection ok = priv.getPrivateOkSubnets(2, false);
        assertEquals(1, ok.size());
        assertEquals(Arrays.asList(a1, b1), new Vector(((Subnet) ok.iterator().next()).getInterfaces()));
        // b's eth0 is down, so the public subnet spans one node only: no VIP candidate.
        assertTrue(pub.getVIPOkSubnets(2).isEmpty());
    }
}
