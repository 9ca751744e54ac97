// Stands in for WorkManager's battery constraint log tag, under another of its names.
package unnamed;

public class BatteryLogTags {
    public BatteryLogTags(Object... args) {
    }

    public static Object TAG;
}
