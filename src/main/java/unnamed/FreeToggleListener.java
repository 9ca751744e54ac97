package unnamed;

import android.widget.CompoundButton;

import tellalin.malipo.activities.GeneralVideoUploadActivity;

/** Kind 4: the FREE box of the upload form; a free video has price 0 and no price field. */
public final class FreeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final GeneralVideoUploadActivity activity;
    public final int kind;

    public FreeToggleListener(GeneralVideoUploadActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean free) {
        this.activity.priceInput.setEnabled(!free);
        if (free) {
            this.activity.priceInput.setText("0");
        } else if ("0".equals(this.activity.priceInput.getText().toString().trim())) {
            this.activity.priceInput.setText("");
        }
    }
}
