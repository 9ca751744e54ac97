// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ConfigListeners {
    public static ConfigListener EMPTY;

    public static ConfigListener defaultListener;

    public static ConfigListener INSTANCE;
}
