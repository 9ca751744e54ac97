// Stands in for a media3 clock listener, under another of its names.
package unnamed;

public class ClockListener {
    public ClockListener(Object... args) {
    }

    public Object onClockEvent(Object... args) {
        return null;
    }
}
