package unnamed;

import android.view.View;

/**
 * Delayed steps of an education video card: kind 0 hides the play control again after a tap,
 * kind 2 shows the card's own spinner when loading lasts longer than the delay.
 */
public final class HolderRunnable implements Runnable {
    public final EducationVideoHolder holder;
    public final int kind;

    public HolderRunnable(EducationVideoHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.holder.playButton.setVisibility(View.GONE);
            return;
        }
        this.holder.hidePending = false;
        this.holder.loadingView.setVisibility(View.VISIBLE);
    }
}
