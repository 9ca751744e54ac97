package unnamed;

// Stores the loaded ad in AdManager, or clears it when loading fails.
public final class FontLoadCallback2 extends yj2 {
    @Override
    public final void R(us2 adError) {
        AdManager.interstitialLoading = false;
        AdManager.interstitialAd = null;
    }

    @Override
    public final void S(Object ad) {
        xj2 interstitial = (xj2) ad;
        AdManager.interstitialLoading = false;
        AdManager.interstitialAd = (c57) interstitial;
    }
}
