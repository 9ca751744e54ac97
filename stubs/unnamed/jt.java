// Stand-in for the Mobile Ads banner's renamed load call.
package unnamed;

import com.google.android.gms.ads.AdRequest;

public interface jt {
    void b(AdRequest request);
}
