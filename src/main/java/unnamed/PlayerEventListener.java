package unnamed;

import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * The feed player's listener. Mode 0 serves the education feed, mode 1 the general video feed:
 * a ready player hides the loading spinner, and in the general feed the active card shows its
 * loading state while buffering and its play or pause icon as playback changes.
 */
public final class PlayerEventListener implements PlaybackEventListener {
    public final Object host;
    public final int mode;

    public PlayerEventListener(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onStateChanged(int state) {
        if (mode == 0) {
            EducationVideoFeedActivity activity = (EducationVideoFeedActivity) host;
            if (state == 3) {
                activity.hideLoading();
            }
            return;
        }
        GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) host;
        VideoFeedCard card = activity.activeVideo;
        if (state == 2) {
            if (card != null) card.updateLoadingState();
        } else if (state == 3) {
            activity.hideSpinner();
            if (card != null) {
                card.hideLoadingIndicator();
                card.updatePlayButton();
            }
        }
    }

    @Override
    public void onActiveChanged(boolean active) {
        if (mode == 1) {
            VideoFeedCard card = ((GeneralVideoFeedActivity) host).activeVideo;
            if (card != null) card.updatePlayButton();
        }
    }
}
