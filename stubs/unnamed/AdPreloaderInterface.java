// Stand-in for a piece of Google Mobile Ads: the ad preloader service's calls.
package unnamed;

public interface AdPreloaderInterface {
    void setMaxPreloads(int count);

    void preloadAd(PreloadRequest request);
}
