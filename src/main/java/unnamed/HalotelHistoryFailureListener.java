/*
 * Logs a failed transaction-history write for a purchase under the "ContentValues" tag, together
 * with its exception; nothing is shown to the user.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.HalotelActivity;

/** The purchase's transaction-history entry could not be written. */
public final class HalotelHistoryFailureListener implements OnFailureListener {
    public final HalotelActivity activity;
    public final int kind;

    public HalotelHistoryFailureListener(HalotelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Error adding transaction history", e);
    }
}
