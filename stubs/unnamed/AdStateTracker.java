// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AdStateTracker {
    public void onImpression() {
    }

    public TrackedSession activeSession;

    public void onLoaded() {
    }
}
