package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.TigoActivity;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class TigoPurchaseStatsListener implements OnSuccessListener {
    public final TigoActivity activity;
    public final String userId;
    public final int kind;

    public TigoPurchaseStatsListener(TigoActivity activity, String userId, int kind) {
        this.activity = activity;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("ContentValues", "Total purchases reset");
        activity.loadRewardStats(userId);
    }
}
