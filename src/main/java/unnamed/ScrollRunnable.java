package unnamed;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;

/**
 * Posted once a list is laid out again. Kind 1 restores the creator channel's scroll position
 * (value) after a refresh. Kind 2 tries again to pick the education feed's current player while
 * the feed is still loading.
 */
public final class ScrollRunnable implements Runnable {
    public final Object activity;
    public final int value;
    public final int kind;

    public ScrollRunnable(Object activity, int value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((CreatorChannelActivity) activity).scrollView.scrollTo(0, value);
            return;
        }
        EducationVideoFeedActivity feed = (EducationVideoFeedActivity) activity;
        if (feed.isFinishing() || feed.isDestroyed()) {
            return;
        }
        feed.ensureCurrentPlayer();
    }
}
