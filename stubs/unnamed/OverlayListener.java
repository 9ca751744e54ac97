// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class OverlayListener {
    public Object onShow() {
        return null;
    }
}
