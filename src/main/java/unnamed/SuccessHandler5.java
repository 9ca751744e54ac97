package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.VodacomActivity;

/**
 * Reads the user's reward statistics. kind 0 follows a purchase and credits one reward of 500 for
 * every 30 purchases; any other kind shows the progress towards the next reward.
 */
public final class SuccessHandler5 implements OnSuccessListener {
    public final VodacomActivity activity;
    public final int kind;

    public SuccessHandler5(VodacomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        VoucherPurchase.rewardStats(activity, result, this.kind != 0, activity.voucherStatsText, activity.userSession, 4);
    }
}
