// Stand-in for a Mobile Ads ad request, under a renamed name.
package unnamed;

import com.google.android.gms.ads.AdRequest;

public final class z7 extends AdRequest {
    public final y7 builder;

    public z7(y7 builder) {
        this.builder = builder;
    }
}
