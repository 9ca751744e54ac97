package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.TellalinVoucherActivity;
import tellalin.malipo.activities.UserVoucherHistory;

/**
 * kind 0 opens the purchased-voucher history. Any other kind buys the selected vouchers: the total
 * comes off the stored balance, and the purchase is then recorded.
 */
public final class TellalinClickListener implements View.OnClickListener {
    public final TellalinVoucherActivity activity;
    public final int kind;

    public TellalinClickListener(TellalinVoucherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TellalinVoucherActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, UserVoucherHistory.class));
                break;
            default:
                VoucherPurchase.buy(activity, activity.totalCostInput, activity.session, 3, new TellalinStockFailureListener(activity, 2));
                break;
        }
    }
}
