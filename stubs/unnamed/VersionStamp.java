// Stand-in for Firestore's snapshot version: a point in time, NONE before any.
package unnamed;

public class VersionStamp {
    public static final VersionStamp NONE = new VersionStamp(0L, 0);

    public final long seconds;
    public final int nanoseconds;

    /**
     * Takes any numbers, unlike Firestore's Timestamp, which rejects nanoseconds outside 0 to
     * 999,999,999.
     */
    public VersionStamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public int compareWith(VersionStamp other) {
        return seconds != other.seconds ? Long.compare(seconds, other.seconds) : Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VersionStamp && compareWith((VersionStamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "SnapshotVersion(seconds=" + seconds + ", nanos=" + nanoseconds + ")";
    }
}
