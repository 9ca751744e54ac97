// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdStateTracker {
    public void onImpression() {
    }

    public Object activeSession;

    public void onLoaded() {
    }
}
