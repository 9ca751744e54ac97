// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ContextFactory implements Provider3 {
    public android.content.Context get() {
        return null;
    }

    public static Object create(Object value) {
        return null;
    }
}
