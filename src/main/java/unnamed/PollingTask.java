package unnamed;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * The video feed's handler tasks. Kind 0 refreshes the active card's controls after playback
 * resumed. Kind 1 reloads the feed and kind 2 the unread count, each every 60 s while polling
 * stays started (onPause stops both chains).
 */
public final class PollingTask implements Runnable {
    public final GeneralVideoFeedActivity activity;
    public final int kind;

    public PollingTask(GeneralVideoFeedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GeneralVideoFeedActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 0: {
                VideoFeedCard card = activity.activeVideo;
                if (card != null) {
                    card.refreshState();
                    card.updatePlayButton();
                }
                return;
            }
            case 1:
                if (!activity.feedPollingStarted) {
                    return;
                }
                activity.refreshFeed(false);
                activity.mainHandler.postDelayed(this, 60000L);
                return;
            default:
                if (!activity.unreadPollingStarted) {
                    return;
                }
                activity.refreshUnreadCount();
                activity.mainHandler.postDelayed(this, 60000L);
        }
    }
}
