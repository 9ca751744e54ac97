package unnamed;

import tellalin.malipo.activities.PurchaseVoucher;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class PurchaseStatsListener7 extends PurchaseResetListener {
    public final PurchaseVoucher activity;

    public PurchaseStatsListener7(PurchaseVoucher activity, String userId, int kind) {
        super(userId, kind);
        this.activity = activity;
    }

    @Override
    public void reload(String userId) {
        activity.loadPurchaseStatistics(userId);
    }
}
