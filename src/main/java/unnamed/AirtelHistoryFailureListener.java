/*
 * Logs a failed write of an Airtel purchase's history entry under the ContentValues tag with the
 * exception; the activity and kind it holds are not read.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.PurchaseVoucher;

/** The Airtel purchase's transaction-history entry could not be written. */
public final class AirtelHistoryFailureListener implements OnFailureListener {
    public final PurchaseVoucher activity;
    public final int kind;

    public AirtelHistoryFailureListener(PurchaseVoucher activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Error adding transaction history", e);
    }
}
