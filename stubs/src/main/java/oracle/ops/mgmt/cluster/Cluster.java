package oracle.ops.mgmt.cluster;

import java.io.File;

import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * Stand-in for the outside library's Cluster: cluster-wide storage queries. All reachable nodes
 * are this machine, so a path that exists here is the same storage for all of them.
 */
public class Cluster
{
    public static boolean isSharedPath(String path, String[] nodes, String localNode)
        throws SharedDeviceException, InvalidNodeListException
    {
        for (String node : nodes)
        {
            String err = NativeSystem.checkNode(node);
            if (err != null)
                throw new InvalidNodeListException(err);
        }
        if (!new File(path).exists())
            throw new SharedDeviceException("Path " + path + " does not exist");
        return true;
    }
}
