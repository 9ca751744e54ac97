// Stand-in for a piece of Google Mobile Ads: a listener of ad events.
package unnamed;

public interface AdEventListener {
    default void onAdStarted() {
    }

    default void onAdImpression() {
    }

    default void onAdEnded() {
    }

    default void onAdEvent(AdPayload payload, String type, String data) {
    }

    default void onAdLoaded() {
    }

    default void onAdFailed() {
    }

    default void onAppEvent(AppEvent appEvent) {
    }

    default void onMessage(AdErrorDetails error) {
    }

    default void onDone() {
    }
}
