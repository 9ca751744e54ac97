package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.ZantelActivity;
import tellalin.malipo.activities.UserVoucherHistory;

/**
 * kind 0 opens the purchased-voucher history. Any other kind buys the selected vouchers: the total
 * comes off the stored balance, and the purchase is then recorded.
 */
public final class ZantelClickListener implements View.OnClickListener {
    public final ZantelActivity activity;
    public final int kind;

    public ZantelClickListener(ZantelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ZantelActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, UserVoucherHistory.class));
                break;
            default:
                VoucherPurchase.buy(activity, activity.totalCostInput, activity.sessionStore, 6, new ZantelStockFailureListener(activity, 2));
                break;
        }
    }
}
