package unnamed;

import android.view.View;

/** The buttons of a LIVE overlay, by action; LiveActionClickListener carries out each action. */
public final class ClickListener2 implements View.OnClickListener {
    public final LiveFeedOverlay overlay;
    public final int action;

    public ClickListener2(LiveFeedOverlay overlay, int action) {
        this.overlay = overlay;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        new LiveActionClickListener(this.overlay, this.action).onClick(view);
    }
}
