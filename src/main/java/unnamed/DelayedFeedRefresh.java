package unnamed;

import tellalin.malipo.activities.GeneralVideoFeedActivity;

public final class DelayedFeedRefresh implements Runnable {
    public final int kind;
    public final GeneralVideoFeedActivity activity;

    public DelayedFeedRefresh(GeneralVideoFeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Kind 0: the saved downloads are listed offline; the centred one is played.
        this.activity.updateCenteredVideo();
    }
}
