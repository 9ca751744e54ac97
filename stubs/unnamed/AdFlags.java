// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdFlags {
    public static Object crashReporting;

    public static Object volumeCacheEnabled;

    public static Object volumeCacheDurationMs;
}
