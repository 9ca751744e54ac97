/*
 * Only logs the failed history write with its exception under the ContentValues tag. The voucher
 * screen shows the user no message for it.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.TellalinVoucherActivity;

/** The purchase's transaction-history entry could not be written. */
public final class TellalinHistoryFailureListener implements OnFailureListener {
    public final TellalinVoucherActivity activity;
    public final int kind;

    public TellalinHistoryFailureListener(TellalinVoucherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Error adding transaction history", e);
    }
}
