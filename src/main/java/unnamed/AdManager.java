package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import tellalin.malipo.R;

/**
 * Decides where ads go in the app's lists and wires banner, native and interstitial slots into
 * the screens. Lists get one ad slot after the first three items, then one after every nine more;
 * a short list (one or two items) gets a single slot at its end.
 */
public final class AdManager {
    public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
    public static final int FIRST_AD_AFTER = 3;
    public static final int AD_INTERVAL = 9;

    public static boolean adsEnabled = true;
    public static c57 interstitialAd;
    public static boolean interstitialLoading;
    // Native ad layouts that were released; an ad arriving for one of them is destroyed.
    public static final Set<FrameLayout> recycledLayouts = Collections.newSetFromMap(new WeakHashMap<>());
    public static final Set<FrameLayout> nativeLayouts = Collections.newSetFromMap(new WeakHashMap<>());

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static TextView createTextView(Activity activity, String text, int sp, boolean bold, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return view;
    }

    /** True when an ad follows the item at this zero-based index. */
    public static boolean isRepeatingAdPosition(int index) {
        return index == FIRST_AD_AFTER - 1 || (index >= FIRST_AD_AFTER && (index - (FIRST_AD_AFTER - 1)) % AD_INTERVAL == 0);
    }

    /** True when a list of this many items is too short for a repeating ad and gets one at its end. */
    public static boolean isWithinInitialRange(int count) {
        return count > 0 && count < FIRST_AD_AFTER;
    }

    public static boolean shouldInsertAfter(int index) {
        return isRepeatingAdPosition(index);
    }

    public static boolean shouldInsertAtEnd(int count) {
        return isWithinInitialRange(count);
    }

    /** Rows of a list adapter: the items plus their ad slots. */
    public static int getAdCount(int size) {
        if (size >= FIRST_AD_AFTER) {
            return size + (size - FIRST_AD_AFTER) / AD_INTERVAL + 1;
        }
        return isWithinInitialRange(size) ? size + 1 : size;
    }

    public static boolean isAdPosition(int position, int size) {
        if (position < 0 || position >= getAdCount(size)) {
            return false;
        }
        if (size < FIRST_AD_AFTER) {
            return position == size;
        }
        return position >= FIRST_AD_AFTER && (position - FIRST_AD_AFTER) % (AD_INTERVAL + 1) == 0;
    }

    /** The item index that an adapter position shows, or -1 for an ad slot. */
    public static int getAdjustedPosition(int position, int size) {
        if (isAdPosition(position, size)) {
            return -1;
        }
        if (position < FIRST_AD_AFTER) {
            return position;
        }
        return position - ((position - FIRST_AD_AFTER) / (AD_INTERVAL + 1) + 1);
    }

    /** An empty slot for a native ad; the slot stays empty until an ad is rendered into it. */
    public static FrameLayout createNativeAdLayout(Activity activity, boolean compact) {
        FrameLayout layout = new FrameLayout(activity);
        nativeLayouts.add(layout);
        return layout;
    }

    public static FrameLayout createAdSlot(Activity activity, boolean compact) {
        return createNativeAdLayout(activity, compact);
    }

    public static FrameLayout createAdView(Activity activity, boolean compact) {
        return createNativeAdLayout(activity, compact);
    }

    /** Destroys the ad rendered into the layout and marks the layout as recycled. */
    public static void releaseNativeAdLayout(FrameLayout layout) {
        if (layout == null) {
            return;
        }
        recycledLayouts.add(layout);
        nativeLayouts.remove(layout);
        Object tag = layout.getTag();
        if (tag instanceof NativeAd) {
            ((NativeAd) tag).a();
        }
        layout.setTag(null);
        layout.removeAllViews();
    }

    /** Releases every native ad layout among the container's children. */
    public static void destroyNativeAdsIn(ViewGroup container) {
        if (container == null) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof FrameLayout && nativeLayouts.contains(child)) {
                releaseNativeAdLayout((FrameLayout) child);
            }
        }
    }

    public static void destroyAdViews(ViewGroup container) {
        destroyNativeAdsIn(container);
    }

    public static void destroyAds(ViewGroup container) {
        destroyNativeAdsIn(container);
    }

    /** Loads a banner into the view once it is laid out, sized to its width. */
    public static void loadBannerAd(Activity activity, AdView adView) {
        if (!adsEnabled || adView == null) {
            return;
        }
        adView.post(new TaggedRunnable(3, activity, adView));
    }

    public static void loadBanner(Activity activity, AdView adView) {
        loadBannerAd(activity, adView);
    }

    /** A layout holding a banner that is loaded at once. */
    public static FrameLayout createBannerLayout(Activity activity) {
        FrameLayout layout = new FrameLayout(activity);
        AdView adView = new AdView(activity);
        layout.addView(adView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER_HORIZONTAL));
        loadBannerAd(activity, adView);
        return layout;
    }

    /** Loads the banner of the activity's layout, when it has one. */
    public static void attach(Activity activity) {
        View view = activity.findViewById(R.id.adView);
        if (view instanceof AdView) {
            loadBannerAd(activity, (AdView) view);
        }
    }

    public static void setUp(Activity activity) {
        preloadInterstitial(activity);
    }

    /** Starts loading an interstitial unless one is loaded or loading; FontLoadCallback2 stores it. */
    public static void preloadInterstitial(Activity activity) {
        if (!adsEnabled || interstitialLoading || interstitialAd != null) {
            return;
        }
        interstitialLoading = true;
        xj2.load(activity, INTERSTITIAL_UNIT_ID, new AdRequest.Builder().build(), new FontLoadCallback2());
    }

    /** Shows a loaded interstitial and runs the action once it is closed; without one the action runs at once. */
    public static void showInterstitial(Activity activity, Runnable action) {
        c57 ad = interstitialAd;
        if (ad == null || activity.isFinishing() || activity.isDestroyed()) {
            action.run();
            preloadInterstitial(activity);
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                action.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(us2 error) {
                action.run();
            }
        });
        ad.show(activity);
        preloadInterstitial(activity);
    }
}
