// Stand-in for Firestore's snapshot version: a holds its seconds (a) and nanoseconds (b).
package unnamed;

public class qp4 {
    public final Time a;

    public qp4(long seconds, int nanos) {
        this.a = new Time(seconds, nanos);
    }

    public static final class Time {
        public final long a;
        public final int b;

        public Time(long seconds, int nanos) {
            this.a = seconds;
            this.b = nanos;
        }
    }
}
