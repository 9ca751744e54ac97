// Stand-in for Firestore's online state as its remote store keeps it, under a renamed name.
package unnamed;

public class StreamState {
    // The state as flag bits; the remote store tests them against 2 (online) and 3 (offline).
    public int flags;
}
