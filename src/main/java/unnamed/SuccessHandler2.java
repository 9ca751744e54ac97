package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.HalotelActivity;

/**
 * Reads the Halotel buyer's reward statistics. Kind 0 follows a purchase and credits one reward of
 * 500 for every 30 purchases; kind 1 shows the progress towards the next reward.
 */
public final class SuccessHandler2 implements OnSuccessListener {
    public final HalotelActivity activity;
    public final int kind;

    public SuccessHandler2(HalotelActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        VoucherPurchase.rewardStats(activity, result, this.kind == 1, activity.statsText, activity.sessionStore, 0);
    }
}
