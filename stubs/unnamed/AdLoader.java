// Stand-in for the Mobile Ads banner's load call, under its renamed name.
package unnamed;

import com.google.android.gms.ads.AdRequest;

public interface AdLoader {
    void loadAd(AdRequest request);
}
