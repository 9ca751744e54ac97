package unnamed;

import android.os.Handler;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.HalotelActivity;

/** Kind 1 follows a voucher marked purchased: the selection is cleared and the stock is read again. */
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
        activity.totalCostInput.setText("");
        activity.vouchers.removeIf(voucher -> ((Voucher) voucher).selected);
        activity.voucherAdapter.notifyDataChanged();
        new Handler().postDelayed(activity::reloadVouchers, 800L);
    }
}
