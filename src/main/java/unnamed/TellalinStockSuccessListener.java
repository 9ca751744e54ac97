package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.TellalinVoucherActivity;

/**
 * kind 0 handles the user's document: its balance is stored and shown. Any other kind follows a
 * voucher marked purchased: the selection is cleared and the stock is read again.
 */
public final class TellalinStockSuccessListener implements OnSuccessListener {
    public final TellalinVoucherActivity activity;
    public final int kind;

    public TellalinStockSuccessListener(TellalinVoucherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        TellalinVoucherActivity activity = this.activity;
        if (this.kind == 0) {
            VoucherPurchase.showBalance(activity, (DocumentSnapshot) result, activity.session, activity.balanceText);
        } else {
            VoucherPurchase.clearPurchased(activity.totalCostInput, activity.vouchers, activity.voucherAdapter, activity::reloadVouchers);
        }
    }
}
