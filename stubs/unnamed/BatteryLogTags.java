// Stands in for a renamed piece of a bundled library.
package unnamed;

public class BatteryLogTags {
    public BatteryLogTags(Object... args) {
    }

    public static Object TAG;
}
