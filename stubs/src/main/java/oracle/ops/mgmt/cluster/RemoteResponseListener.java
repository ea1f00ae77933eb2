package oracle.ops.mgmt.cluster;

/** Stand-in for the outside library's RemoteResponseListener: receives command responses. */
public interface RemoteResponseListener
{
    void partialDataReceived(RemoteResponseEvent e);

    void completeDataReceived(RemoteResponseEvent e);
}
