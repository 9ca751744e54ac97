// Stand-in for Firestore's online state as its remote store keeps it, under a renamed name.
package unnamed;

public class StreamState {
    // Bit 2 is set while online and bit 3 while offline.
    public int flags;
}
