// Stand-in for a piece of Google Mobile Ads: the ad loader interface behind its binder.
package unnamed;

public interface AdLoaderApi {
    void loadAd(AdRequestParcel request);

    String getAdapterClassName();

    boolean isLoading();

    String getLoadedAdapterClassName();

    void loadAds(AdRequestParcel request, int count);
}
