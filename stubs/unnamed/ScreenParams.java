// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ScreenParams {
    public static void addToBundle(ScreenParams screen, android.os.Bundle bundle, boolean overwrite) {
    }
}
