// Stand-in for Google Mobile Ads' banner view base: it loads nothing and stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdLoader;
import unnamed.AdSizes;
import unnamed.jt;

public class BaseAdView extends FrameLayout implements AdLoader, jt {
    public String adUnitId;
    public AdSizes adSize;
    public int loadCount;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Like the real view, the unit id and the size can each be set only once.
    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizes adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    // No ad is ever served: the request is counted and the view shows nothing.
    public void loadAd(AdRequest request) {
        loadCount++;
    }

    @Override
    public void b(AdRequest request) {
        loadAd(request);
    }
}
