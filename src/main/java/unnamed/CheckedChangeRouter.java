package unnamed;

import android.widget.CompoundButton;

import tellalin.malipo.activities.GeneralVideoEditActivity;

/** The "FREE video" box of the video editor (kind 3): the price is used only for a paid video. */
public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {
    public final GeneralVideoEditActivity activity;
    public final int kind;

    public CheckedChangeRouter(GeneralVideoEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean free) {
        this.activity.priceInput.setEnabled(!free);
        this.activity.priceInput.setAlpha(free ? 0.5f : 1.0f);
    }
}
