// Stands in for a renamed piece of a bundled library.
package unnamed;

public class ClockListener {
    public ClockListener(Object... args) {
    }

    public Object onClockEvent(Object... args) {
        return null;
    }
}
