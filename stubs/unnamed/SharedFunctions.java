// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class SharedFunctions {
    public static Object LOAD_ERROR_FALLBACK;
    public static Object READ_BODY;
    public static Object RATE_LIMIT_FALLBACK;
    public static Object QUOTA_FALLBACK;
}
