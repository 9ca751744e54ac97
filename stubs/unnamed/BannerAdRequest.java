// Stand-in for a Mobile Ads ad request, under a renamed name.
package unnamed;

import com.google.android.gms.ads.AdRequest;

public final class BannerAdRequest extends AdRequest {
    public final AdRequestBuilder builder;

    public BannerAdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
