// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ConfigListeners {
    public static Object EMPTY;

    public static Object defaultListener;

    public static Object INSTANCE;
}
