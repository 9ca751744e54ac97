// Stands in for WorkManager's battery constraint tracker, under another of its names.
package unnamed;

public class BatteryStateTracker {
    public BatteryStateTracker(Object... args) {
    }

    public Object mode;

    public Object setState(Object... args) {
        return null;
    }
}
