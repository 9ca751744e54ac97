/*
 * Keeps the price box in line with the free check box: ticking it disables the box, dims it to
 * half opacity and empties it; unticking restores it.
 */
package unnamed;

import android.widget.CompoundButton;

import tellalin.malipo.activities.EducationalSellPdfActivity;

/** The "free" box of the education upload (kind 2): a free resource takes no price. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final EducationalSellPdfActivity activity;
    public final int kind;

    public CheckedChangeListener(EducationalSellPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean free) {
        this.activity.priceInput.setEnabled(!free);
        this.activity.priceInput.setAlpha(free ? 0.5f : 1.0f);
        // Emptying the box keeps a price typed before ticking free from staying in the field.
        if (free) this.activity.priceInput.setText("");
    }
}
