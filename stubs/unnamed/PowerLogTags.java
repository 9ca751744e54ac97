// Stands in for the log tag of WorkManager's battery charging tracker.
package unnamed;

public final class PowerLogTags {
    public static final String TAG = "BatteryChrgTracker";
}
