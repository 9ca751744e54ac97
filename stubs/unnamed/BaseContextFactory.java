// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class BaseContextFactory {
    public static BaseContext baseContext() {
        return null;
    }
}
