package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.ZantelActivity;

/**
 * kind 0 handles the user's document: its balance is stored and shown. Any other kind follows a
 * voucher marked purchased: the selection is cleared and the stock is read again.
 */
public final class ZantelStockSuccessListener implements OnSuccessListener {
    public final ZantelActivity activity;
    public final int kind;

    public ZantelStockSuccessListener(ZantelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        ZantelActivity activity = this.activity;
        if (this.kind == 0) {
            VoucherPurchase.showBalance(activity, (DocumentSnapshot) result, activity.sessionStore, activity.balanceText);
        } else {
            VoucherPurchase.clearPurchased(activity.totalCostInput, activity.vouchers, activity.voucherAdapter, activity::reloadVoucherStock);
        }
    }
}
