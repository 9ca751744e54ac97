// Stand-in for Firestore's timestamp.
package unnamed;

import java.util.Date;

public class FirestoreTimestamp extends MessageTime implements Comparable<FirestoreTimestamp> {
    public FirestoreTimestamp(Date date) {
        super(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1000000);
    }

    /**
     * Unlike Firestore, this stub takes out-of-range seconds or nanos without throwing.
     */
    public FirestoreTimestamp(long seconds, int nanos) {
        super(seconds, nanos);
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanos / 1000000);
    }

    @Override
    public int compareTo(FirestoreTimestamp other) {
        return seconds != other.seconds ? Long.compare(seconds, other.seconds) : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirestoreTimestamp && compareTo((FirestoreTimestamp) other) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanos + ")";
    }
}
