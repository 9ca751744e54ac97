// Stand-in for the ads library's refreshable ad: a refresh waits while loads are pending or it is not ready.
package unnamed;

public class RefreshTarget {
    public int pendingCount;
    public boolean ready;

    public int getPendingCount() {
        return pendingCount;
    }

    public boolean isReady() {
        return ready;
    }

    /** A refresh counts as pending until its load ends. */
    public void refresh() {
        pendingCount++;
    }
}
