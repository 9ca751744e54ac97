// Stand-in for Mobile Ads' native ad loaded callback, under its renamed name.
package unnamed;

public interface AdViewCallback {
    void populate(NativeAdImpl nativeAd);
}
