// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BatteryStateTracker {
    public BatteryStateTracker(Object... args) {
    }

    public Object mode;

    public Object setState(Object... args) {
        return null;
    }
}
