package unnamed;

import android.view.View;

import tellalin.malipo.activities.RadioPlayerActivity;

/** Ends a radio free preview when its time is up: playback pauses and the pay button shows. */
public final class PreviewCountdownTask implements Runnable {
    public final RadioPlayerActivity activity;
    public final int kind;

    public PreviewCountdownTask(RadioPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RadioPlayerActivity activity = this.activity;
        // A session opened since (paid, or a new preview) replaced this countdown.
        if (!activity.active || activity.previewCountdown != this || !"PREVIEW".equals(activity.mode)) {
            return;
        }
        if (activity.playerMain != null) {
            activity.playerMain.pause();
        }
        activity.playButton.setText("▶");
        activity.payButton.setVisibility(View.VISIBLE);
        activity.statusView.setText("FREE LISTENING ENDED • pay TZS " + activity.price + " to continue");
    }
}
