package unnamed;

import android.view.View;

/**
 * Follows the player of a live page: once the stream is ready the poster makes way for the video;
 * when the stream ends the ended banner shows.
 */
public final class LivePlayerListener implements PlaybackEventListener {
    public final LiveFeedOverlay host;

    public LivePlayerListener(LiveFeedOverlay host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 3) {
            host.posterImage.setVisibility(View.GONE);
        } else if (state == 4) {
            host.endedBanner.setText("LIVE ENDED");
            host.endedBanner.setVisibility(View.VISIBLE);
        }
    }
}
