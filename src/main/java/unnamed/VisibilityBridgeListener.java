/*
 * Forwards ad state changes to an AdView2, with kind choosing the action. Kind 0 dispatches an
 * onAdVisibilityChanged event carrying isVisible as "1" or "0". Any other kind moves the view's
 * position tracker to the top-left corner of the reported bounds.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashMap;

public final class VisibilityBridgeListener implements AdState.Listener {
    public final int kind;
    public final AdView2 bridge;

    public VisibilityBridgeListener(AdView2 adView2, int i) {
        this.kind = i;
        this.bridge = adView2;
    }

    @Override
    public final void onAdStateChanged(AdState state) {
        int i = this.kind;
        AdView2 adView2 = this.bridge;
        switch (i) {
            case 0:
                HashMap hashMap = new HashMap();
                // The flag is sent as a string; for example, a visible state produces the map
                // {isVisible=1}.
                hashMap.put("isVisible", true == state.visible ? "1" : "0");
                adView2.dispatchEvent(hashMap, "onAdVisibilityChanged");
                return;
            case 1:
                Rect rect = state.bounds;
                adView2.positionTracker().moveTo(rect.left, rect.top);
                return;
            default:
                Rect rect2 = state.bounds;
                adView2.positionTracker().moveTo(rect2.left, rect2.top);
                return;
        }
    }
}
