package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.UserVoucherHistory;

/**
 * TTCL voucher screen: kind 0 opens the purchased-voucher history; any other kind buys the
 * selected vouchers (the total comes off the stored balance, then the purchase is recorded).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final TtclActivity activity;
    public final int kind;

    public ActivityClickListener(TtclActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TtclActivity activity = this.activity;
        if (this.kind == 0) {
            activity.startActivity(new Intent(activity, UserVoucherHistory.class));
            return;
        }
        VoucherPurchase.buy(activity, activity.totalCostEdit, activity.sessionPrefs, 4, e -> Toast.makeText(activity, "Purchase failed, please try again", Toast.LENGTH_SHORT).show());
    }
}
