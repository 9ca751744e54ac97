// Stands in for a renamed constants holder of AndroidX Activity.
package unnamed;

public final class ActivityConfig {
    public static final int DEFAULT_VALUE = 0;
}
