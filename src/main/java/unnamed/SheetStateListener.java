/*
 * Reacts to sheet state changes on a live-feed overlay by hiding its poster image and ended banner
 * (visibility 8, View.GONE).
 */
package unnamed;

import android.view.View;

public final class SheetStateListener implements SheetStateCallback {
    public final LiveFeedOverlay sheet;

    public SheetStateListener(LiveFeedOverlay feedOverlaySheet) {
        this.sheet = feedOverlaySheet;
    }

    @Override
    public final void onStateChanged(int newState) {
        LiveFeedOverlay fso = sheet;
        View banner = fso.endedBanner;
        // An inactive overlay ignores every state, and states other than 3 and 2 change nothing.
        if (!fso.active) return;
        if (newState == 3) {
            fso.posterImage.setVisibility(8);
            banner.setVisibility(8);
        } else if (newState == 2) {
            banner.setVisibility(8);
        }
    }

}
