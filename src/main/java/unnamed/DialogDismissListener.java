/*
 * Closes the dialog it holds when the view it is attached to is clicked, whatever the stored kind.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** Kind 1: a dialog's own cancel button closes it. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
