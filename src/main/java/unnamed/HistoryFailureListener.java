/*
 * Logs a failed transfer history write under "ContentValues". Kind 0 logs the receiver's message
 * and any other kind logs the sender's.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.AmountTransfer;

/** A transfer's history entry could not be written: 0 the receiver's, 1 the sender's. */
public final class HistoryFailureListener implements OnFailureListener {
    public final int kind;
    public final AmountTransfer activity;

    public HistoryFailureListener(AmountTransfer activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception is passed as the log's throwable, so its stack trace is kept.
        Log.e("ContentValues", this.kind == 0 ? "Failed to save receiver transaction history" : "Failed to save sender transaction history", exc);
    }
}
