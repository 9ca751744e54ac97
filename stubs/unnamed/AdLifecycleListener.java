// Stand-in for a piece of Google Mobile Ads: a listener of an ad's lifecycle.
package unnamed;

public interface AdLifecycleListener {
    void onSessionReset(int level);

    void onAdPaused();

    void onAdResumed();

    void onAdClicked();

    void onAdMuted();

    void onAdUnmuted();

    void onAdExpanded();

    void onAdCollapsed();

    void onAdVideoStart();

    void onAdVideoEnd();

    void loadAd();

    void reportImpression();
}
