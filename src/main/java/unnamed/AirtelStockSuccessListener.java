package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.PurchaseVoucher;

/** An Airtel voucher was marked purchased: the selection is cleared and the stock is read again. */
public final class AirtelStockSuccessListener implements OnSuccessListener {
    public final PurchaseVoucher activity;
    public final int kind;

    public AirtelStockSuccessListener(PurchaseVoucher activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        PurchaseVoucher activity = this.activity;
        VoucherPurchase.clearPurchased(activity.totalCostField, activity.vouchers, activity.voucherAdapter, activity::loadVouchers);
    }
}
