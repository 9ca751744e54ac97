package unnamed;

import android.view.View;

/** Delayed tasks of a feed card: 0 hides the play control while playing, 2 shows the loading overlay. */
public final class ControlsHideTask implements Runnable {
    public final VideoFeedCard card;
    public final int kind;

    public ControlsHideTask(VideoFeedCard card, int kind) {
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VideoFeedCard card = this.card;
        if (this.kind == 0) {
            if (card.activity.activeVideo == card && card.activity.player != null && card.activity.player.isInPlayingState()) {
                card.playButton.setVisibility(View.GONE);
            }
            return;
        }
        // The overlay shows only if loading has not ended during the delay.
        card.isHideScheduled = false;
        if (card.activity.activeVideo == card && card.feedItem != null) {
            card.loadingView.setVisibility(View.VISIBLE);
            card.playButton.setVisibility(View.GONE);
        }
    }
}
