// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class BaseContextFactory implements Provider3 {
    public static BaseContext baseContext() {
        return null;
    }

    public BaseContextKey baseContextKey;
}
