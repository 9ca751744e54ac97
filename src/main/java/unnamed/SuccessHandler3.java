package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.TigoActivity;

/**
 * Reads the user's reward statistics. kind 0 shows the progress towards the next reward; any
 * other kind follows a purchase and credits one reward of 500 for every 30 purchases.
 */
public final class SuccessHandler3 implements OnSuccessListener {
    public final TigoActivity activity;
    public final int kind;

    public SuccessHandler3(TigoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        VoucherPurchase.rewardStats(activity, result, this.kind == 0, activity.statsText, activity.session, 2);
    }
}
