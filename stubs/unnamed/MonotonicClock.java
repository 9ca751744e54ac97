// Stands in for the ads SDK's clock holder, under its renamed name.
package unnamed;

public final class MonotonicClock {
    public static final MonotonicClock instance = new MonotonicClock();

    public final Object clock = new Object();
}
