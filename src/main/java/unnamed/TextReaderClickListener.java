/*
 * Closes the secure text reader when clicked. The click finishes the activity whatever the stored
 * kind is.
 */
package unnamed;

import android.view.View;

import tellalin.malipo.activities.SecureEducationTextReaderActivity;

/** kind 0: the reader's back arrow closes it. */
public final class TextReaderClickListener implements View.OnClickListener {
    public final SecureEducationTextReaderActivity activity;
    public final int kind;

    public TextReaderClickListener(SecureEducationTextReaderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
