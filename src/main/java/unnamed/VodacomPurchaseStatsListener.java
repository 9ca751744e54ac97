package unnamed;

import tellalin.malipo.activities.VodacomActivity;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class VodacomPurchaseStatsListener extends PurchaseResetListener {
    public final VodacomActivity activity;

    public VodacomPurchaseStatsListener(VodacomActivity activity, String userId, int kind) {
        super(userId, kind);
        this.activity = activity;
    }

    @Override
    public void reload(String userId) {
        activity.loadPurchaseStatistics(userId);
    }
}
