// Stand-in for a piece of ExoPlayer.
package unnamed;

public class BaseMediaSource {
    /**
     * Gives null in this stub; ExoPlayer's wrapping sources ask the wrapped source for the period
     * instead.
     */
    public MediaPeriod createPeriod(ConnectionState connectionState, Allocator allocator, long j) {
        return null;
    }

    public void maybeThrowSourceInfoRefreshError() {
    }

    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    public void releaseSourceInternal() {
    }

    public void prepareSourceInternal(ScreenState screenState) {
    }

    public Object value;
    // The source this one wraps.
    public final BaseMediaSource mediaSource;

    public BaseMediaSource(BaseMediaSource value) {
        this.value = value;
        this.mediaSource = value;
    }

    public void refreshSourceInfo(ClippingTimeline clippingTimeline) {
    }
}
