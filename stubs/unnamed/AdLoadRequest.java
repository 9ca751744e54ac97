// Stand-in for a Mobile Ads ad request, under a renamed name.
package unnamed;

import com.google.android.gms.ads.AdRequest;

public final class AdLoadRequest extends AdRequest {
    public final AdLoadRequestBuilder builder;

    public AdLoadRequest(AdLoadRequestBuilder builder) {
        this.builder = builder;
    }
}
