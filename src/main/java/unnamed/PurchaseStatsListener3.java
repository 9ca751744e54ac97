package unnamed;

import tellalin.malipo.activities.ZantelActivity;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class PurchaseStatsListener3 extends PurchaseResetListener {
    public final ZantelActivity activity;

    public PurchaseStatsListener3(ZantelActivity activity, String userId, int kind) {
        super(userId, kind);
        this.activity = activity;
    }

    @Override
    public void reload(String userId) {
        activity.loadPurchaseStatistics(userId);
    }
}
