// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class BaseContextFactory {
    public Object baseContextKey;

    public static Object baseContext() {
        return null;
    }
}
