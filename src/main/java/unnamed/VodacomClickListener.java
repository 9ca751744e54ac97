package unnamed;

import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.UserVoucherHistory;

/**
 * kind 0 opens the purchased-voucher history. Any other kind buys the selected vouchers: the total
 * comes off the stored balance, and the purchase is then recorded.
 */
public final class VodacomClickListener implements View.OnClickListener {
    public final VodacomActivity activity;
    public final int kind;

    public VodacomClickListener(VodacomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VodacomActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, UserVoucherHistory.class));
                break;
            default:
                VoucherPurchase.buy(activity, activity.totalCostInput, activity.userSession, 5, new VodacomFailureListener(activity, 1));
                break;
        }
    }
}
