package unnamed;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** A report failed to load: its progress dialog closes and the failure is logged. */
public final class DialogFailureListener implements OnFailureListener {
    public final int kind;
    public final ProgressDialog dialog;

    public DialogFailureListener(ProgressDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.dialog.dismiss();
        Log.e("ContentValues", "Failed to load transaction reports", exc);
    }
}
