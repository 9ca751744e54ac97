// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class RequestInspector {
    public static Object getExtras(Object object0) {
        return null;
    }
    public static Object getVersionString(Object object0) {
        return null;
    }
}
