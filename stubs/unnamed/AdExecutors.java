// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdExecutors {
    public static ConfigListener BACKGROUND;
}
