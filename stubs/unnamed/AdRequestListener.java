// Stand-in for a Mobile Ads ad request, under a renamed name.
package unnamed;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestListener extends AdRequest {
    public final AdRequestBuilder builder;

    public AdRequestListener(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
