// Stand-in for a piece of Google Mobile Ads: a listener of ad clicks and stream readiness.
package unnamed;

public interface AdClickCallback {
    default void onAdClick() {
    }

    default void onStreamReady() {
    }
}
