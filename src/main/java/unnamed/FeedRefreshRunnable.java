package unnamed;

import tellalin.malipo.activities.EducationVideoFeedActivity;

/** Kind 0: after the education feed was replaced and the list has settled, the centred video plays. */
public final class FeedRefreshRunnable implements Runnable {
    public final ActivityResponseHandler handler;
    public final int kind;

    public FeedRefreshRunnable(ActivityResponseHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((EducationVideoFeedActivity) this.handler.host).ensureCurrentPlayer();
    }
}
