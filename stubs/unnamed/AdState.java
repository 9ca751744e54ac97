// Stand-in for Mobile Ads' view visibility state, under a renamed name.
package unnamed;

import android.graphics.Rect;

public final class AdState {
    public final boolean visible;
    public final Rect bounds;

    public AdState(boolean visible, Rect bounds) {
        this.visible = visible;
        this.bounds = bounds;
    }

    /** Told each time an ad view's visibility state changes. */
    public interface Listener {
        void onAdStateChanged(AdState state);
    }
}
