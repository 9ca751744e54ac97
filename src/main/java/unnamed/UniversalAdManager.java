package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The ad placement of the creator and marketplace screens. It follows the same rules as
 * AdManager: an ad after the third card and then after every ninth, and one at the end of a
 * list too short for either.
 */
public final class UniversalAdManager {
    public static boolean shouldInsertAdAfter(int index) {
        return AdManager.isRepeatingAdPosition(index);
    }

    public static boolean shouldAddTrailingAd(int count) {
        return AdManager.isWithinInitialRange(count);
    }

    public static FrameLayout createNativeAdLayout(Activity activity, boolean compact) {
        return AdManager.createNativeAdLayout(activity, compact);
    }

    public static void destroyNativeAdsIn(ViewGroup container) {
        AdManager.destroyNativeAdsIn(container);
    }
}
