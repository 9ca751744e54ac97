// Stand-in for the ads library's flags.
package unnamed;

public class AdsFlags {
    /** Milliseconds between refresh checks of an ad. */
    public static final AdsFlag REFRESH_DELAY = new AdsFlag("gads:refresh_delay_ms", 60000L);
}
