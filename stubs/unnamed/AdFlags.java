// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdFlags {
    /** Whether a crash on the ads handler is reported. */
    public static final AdsFlag crashReporting = new AdsFlag("gads:crash_reporting:enabled", false);

    public static Object volumeCacheEnabled;

    public static Object volumeCacheDurationMs;
}
