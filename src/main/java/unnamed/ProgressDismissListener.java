package unnamed;

import android.app.Dialog;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Closes a download's progress dialog when the download is cancelled (kinds 0, 1) or fails
 * (kinds 2 to 4). The failure message itself is shown by the download's other listeners.
 */
public final class ProgressDismissListener implements OnCanceledListener, OnFailureListener {
    public final Dialog progressDialog;
    public final int kind;

    public ProgressDismissListener(Dialog progressDialog, int kind) {
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public final void onCanceled() {
        dismiss();
    }

    @Override
    public final void onFailure(Exception exception) {
        dismiss();
    }

    public final void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already detached from its activity.
            }
        }
    }
}
