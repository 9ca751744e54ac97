// Stand-in for Mobile Ads' interstitial load callback, under its renamed name.
package unnamed;

public abstract class yj2 {
    // Called when the load fails.
    public void R(us2 adError) {
    }

    // Called with the loaded ad.
    public void S(Object ad) {
    }
}
