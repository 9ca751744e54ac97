package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.UserVoucherHistory;

/**
 * kind 0 opens the purchased-voucher history. Any other kind buys the selected vouchers: the total
 * comes off the stored balance, and the purchase is then recorded.
 */
public final class TigoClickListener implements View.OnClickListener {
    public final TigoActivity activity;
    public final int kind;

    public TigoClickListener(TigoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TigoActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, UserVoucherHistory.class));
                break;
            default:
                VoucherPurchase.buy(activity, activity.totalCostInput, activity.session, 2, new TigoStockFailureListener(activity, 2));
                break;
        }
    }
}
