package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.VodacomActivity;

/**
 * kind 0 handles the user's document: its balance is stored and shown. Any other kind follows a
 * voucher marked purchased: the selection is cleared and the stock is read again.
 */
public final class VodacomStockSuccessListener implements OnSuccessListener {
    public final VodacomActivity activity;
    public final int kind;

    public VodacomStockSuccessListener(VodacomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        VodacomActivity activity = this.activity;
        if (this.kind == 0) {
            VoucherPurchase.showBalance(activity, (DocumentSnapshot) result, activity.userSession, activity.balanceText);
        } else {
            VoucherPurchase.clearPurchased(activity.totalCostInput, activity.vouchers, activity.voucherAdapter, activity::reloadVouchers);
        }
    }
}
