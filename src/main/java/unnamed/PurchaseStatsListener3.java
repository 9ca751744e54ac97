package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.ZantelActivity;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class PurchaseStatsListener3 implements OnSuccessListener {
    public final ZantelActivity activity;
    public final String userId;
    public final int kind;

    public PurchaseStatsListener3(ZantelActivity activity, String userId, int kind) {
        this.activity = activity;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("ContentValues", "Total purchases reset");
        activity.loadPurchaseStatistics(userId);
    }
}
