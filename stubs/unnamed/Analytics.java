// Stands in for a renamed piece of a bundled library.
package unnamed;

public class Analytics {
    public Analytics(Object... args) {
    }

    public Object createEvent(Object... args) {
        return null;
    }

    public Object periodTracker;

    public Object player;

    public Object queue;

    public Object sendEvent(Object... args) {
        return null;
    }
}
