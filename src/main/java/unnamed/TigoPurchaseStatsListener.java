package unnamed;

import tellalin.malipo.activities.TigoActivity;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class TigoPurchaseStatsListener extends PurchaseResetListener {
    public final TigoActivity activity;

    public TigoPurchaseStatsListener(TigoActivity activity, String userId, int kind) {
        super(userId, kind);
        this.activity = activity;
    }

    @Override
    public void reload(String userId) {
        activity.loadRewardStats(userId);
    }
}
