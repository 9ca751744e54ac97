// Stand-in for Mobile Ads' native ad view, which registers the ad's asset views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The setters only store their views, whereas NativeAdView also registers each asset view and the
 * ad with the SDK.
 */
public final class AdContainerView extends FrameLayout {
    public AdMediaView mediaView;
    public View iconView;
    public View headlineView;
    public View advertiserView;
    public View bodyView;
    public View callToActionView;
    public NativeAd nativeAd;

    public AdContainerView(Context context) {
        super(context);
    }

    public void setMediaView(AdMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
