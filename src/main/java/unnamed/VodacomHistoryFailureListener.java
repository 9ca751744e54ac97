/*
 * Logs a failed transaction-history write under the tag "ContentValues", together with the
 * exception. It shows nothing to the user and leaves the screen as it is.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.VodacomActivity;

/** The purchase's transaction-history entry could not be written. */
public final class VodacomHistoryFailureListener implements OnFailureListener {
    public final VodacomActivity activity;
    public final int kind;

    public VodacomHistoryFailureListener(VodacomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Error adding transaction history", e);
    }
}
