// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class ScreenTracker {
    public ScreenParams currentScreen(boolean booleanValue) {
        return null;
    }
}
