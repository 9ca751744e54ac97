/*
 * Reports a failed voucher-purchase step. It logs the exception, turns the buy button back on so
 * the agent can try again, and shows a short toast whose text depends on kind.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/** A step of the agent's voucher purchase failed: 0 charging the balance, 1 issuing the voucher. */
public final class BalanceUpdateFailureListener implements OnFailureListener {
    public final BalanceCheckListener check;
    public final int kind;

    public BalanceUpdateFailureListener(BalanceCheckListener check, int kind) {
        this.check = check;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("ContentValues", "Voucher purchase failed", e);
        this.check.activity.buyVoucherButton.setEnabled(true);
        // Any kind other than 0 gets the voucher message, so kind 1, passed from
        // BalanceUpdateSuccessListener's refund path, lands here.
        Toast.makeText(this.check.activity, this.kind == 0 ? "Could not update balance" : "Could not create voucher",
                Toast.LENGTH_SHORT).show();
    }
}
