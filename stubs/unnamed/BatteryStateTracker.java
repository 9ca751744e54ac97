// Stands in for WorkManager's battery constraint tracker, under another of its names.
package unnamed;

public class BatteryStateTracker {
    public BatteryStateTracker(int mode) {
        this.mode = mode;
    }

    // 0 = charging, 1 = battery not low, other = storage not low
    public int mode;

    public Boolean state;

    public void setState(Boolean state) {
        this.state = state;
    }
}
