package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.HalotelActivity;

/**
 * Kind 0 handles the user's document: its balance is stored and shown. Kind 1 follows a voucher
 * marked purchased: the selection is cleared and the stock is read again.
 */
public final class HalotelStockSuccessListener implements OnSuccessListener {
    public final HalotelActivity activity;
    public final int kind;

    public HalotelStockSuccessListener(HalotelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        HalotelActivity activity = this.activity;
        if (this.kind == 0) {
            String balance = ((DocumentSnapshot) result).getString("mainBalance");
            if (balance == null) {
                Toast.makeText(activity, "Main balance is not available", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.sessionStore.put("mainBalance", balance);
            activity.balanceText.setText("Balance: " + balance + " TZS");
            return;
        }
        VoucherPurchase.clearPurchased(activity.totalCostInput, activity.vouchers, activity.voucherAdapter, activity::loadVouchers);
    }
}
