package unnamed;

import tellalin.malipo.activities.TtclActivity;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class PurchaseStatsListener6 extends PurchaseResetListener {
    public final TtclActivity activity;

    public PurchaseStatsListener6(TtclActivity activity, String userId, int kind) {
        super(userId, kind);
        this.activity = activity;
    }

    @Override
    public void reload(String userId) {
        activity.loadPurchaseStatistics(userId);
    }
}
