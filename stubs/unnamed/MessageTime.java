// Stand-in for Firestore's timestamp (one of its names here): seconds and nanoseconds since the epoch.
package unnamed;

public class MessageTime {
    public final long seconds;
    public final int nanos;

    public MessageTime(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
