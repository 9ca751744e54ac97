package unnamed;

import tellalin.malipo.activities.HalotelActivity;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class PurchaseStatsListener5 extends PurchaseResetListener {
    public final HalotelActivity activity;

    public PurchaseStatsListener5(HalotelActivity activity, String userId, int kind) {
        super(userId, kind);
        this.activity = activity;
    }

    @Override
    public void reload(String userId) {
        activity.loadPurchaseStatistics(userId);
    }
}
