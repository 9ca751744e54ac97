// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class FeatureFlags {
    public static Object IMPRESSION_ON_COMPLETE;

    public static Object STATE_TRACKER_ENABLED;

    public static Object TRACK_ADDITIONAL_VIEWS;

    public static boolean enabled;

    public static boolean supported;
}
