package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stand-in for the outside library's ClusterCmd: runs commands and file checks on several nodes.
 * Nodes that are this machine (NativeSystem.checkNode) are served here; others are unreachable.
 */
public class ClusterCmd
{
    /** Runs every command in its own thread; true iff all of them succeeded. */
    public boolean submit(Command[] cmds) throws ClusterException
    {
        boolean[] ok = new boolean[cmds.length];
        Thread[] threads = new Thread[cmds.length];
        for (int i = 0; i < cmds.length; i++)
        {
            final int k = i;
            threads[i] = new Thread(() -> {
                try
                {
                    ok[k] = cmds[k].execute();
                }
                catch (RuntimeException e)
                {
                    Trace.out(e);
                }
            }, "ClusterCmd-" + i);
            threads[i].start();
        }
        try
        {
            for (Thread t : threads)
                t.join();
        }
        catch (InterruptedException e)
        {
            throw new ClusterException("Interrupted while waiting for the commands");
        }
        boolean all = true;
        for (boolean b : ok)
            all &= b;
        return all;
    }

    /**
     * True when every node is alive; otherwise a RemoteFileOperationException whose
     * getErrorMessage is null for alive nodes. The timeout and listener are not needed here.
     */
    public boolean areNodesAlive(String[] nodes, int timeout, RemoteResponseListener listener)
        throws ClusterException, RemoteFileOperationException
    {
        String[] errors = new String[nodes.length];
        boolean all = true;
        for (int i = 0; i < nodes.length; i++)
            all &= (errors[i] = NativeSystem.checkNode(nodes[i])) == null;
        if (!all)
            throw new RemoteFileOperationException("Some nodes are not reachable", nodes, errors);
        return true;
    }

    public boolean dirExists(String node, String dir) throws ClusterException
    {
        check(node);
        return new File(dir).isDirectory();
    }

    /**
     * True when the path passes the check on every node; otherwise a ClusterOperationException
     * with per-node status 0 (passed), 1 (failed) or 2 (exception, e.g. node unreachable).
     * pathType: 0 = exists, 1 = is a directory, 4 = is a writable directory.
     */
    public boolean pathExists(String[] nodes, String path, int pathType)
        throws ClusterException, ClusterOperationException
    {
        int[] status = new int[nodes.length];
        Exception[] exceptions = new Exception[nodes.length];
        boolean all = true;
        File f = new File(path);
        for (int i = 0; i < nodes.length; i++)
        {
            String err = NativeSystem.checkNode(nodes[i]);
            if (err != null)
            {
                exceptions[i] = new ClusterException(err);
                status[i] = 2;
            }
            else if (!(pathType == 0 ? f.exists()
                       : f.isDirectory() && (pathType != 4 || f.canWrite())))
                status[i] = 1;
            all &= status[i] == 0;
        }
        if (!all)
            throw new ClusterOperationException("Path check failed for " + path, nodes, status,
                                                exceptions);
        return true;
    }

    /** Removes the directory (with its contents when recursive) on every node. */
    public boolean removeDirectory(String[] nodes, String dir, boolean recursive)
        throws ClusterException
    {
        for (String node : nodes)
        {
            check(node);
            Path p = new File(dir).toPath();
            if (!Files.exists(p))
                continue;
            try (Stream<Path> s = recursive ? Files.walk(p) : Stream.of(p))
            {
                for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator)
                    Files.delete(q);
            }
            catch (IOException e)
            {
                throw new ClusterException("Cannot remove " + dir + " on node " + node + ": " + e);
            }
        }
        return true;
    }

    private static void check(String node) throws ClusterException
    {
        String err = NativeSystem.checkNode(node);
        if (err != null)
            throw new ClusterException(err);
    }
}
