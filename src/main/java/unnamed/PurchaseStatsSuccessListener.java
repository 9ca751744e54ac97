package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.TtclActivity;

/**
 * The TTCL buyer's purchase statistics were read. Kind 0 (after a purchase) credits the reward
 * once 30 purchases are reached; kind 1 shows the progress toward it.
 */
public final class PurchaseStatsSuccessListener implements OnSuccessListener {
    public final TtclActivity activity;
    public final int kind;

    public PurchaseStatsSuccessListener(TtclActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        VoucherPurchase.rewardStats(activity, result, this.kind != 0, activity.statsText, activity.sessionPrefs, 3);
    }
}
