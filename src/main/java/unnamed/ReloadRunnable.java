package unnamed;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

/**
 * Runs shortly after the video feed was replaced, once the list has laid out its new rows: the
 * centred card becomes the active video and its neighbours are prefetched.
 */
public final class ReloadRunnable implements Runnable {
    public final ActivityResponseHandler handler;
    public final int kind;

    public ReloadRunnable(ActivityResponseHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GeneralVideoFeedActivity activity = (GeneralVideoFeedActivity) handler.host;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.updateCenteredVideo();
        GeneralVideoFeedActivity.prefetchAroundCenteredItem(activity);
    }
}
