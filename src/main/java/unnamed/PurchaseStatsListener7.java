package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.PurchaseVoucher;

/** The purchase count was reset after a reward: the reward progress is read and shown again. */
public final class PurchaseStatsListener7 implements OnSuccessListener {
    public final PurchaseVoucher activity;
    public final String userId;
    public final int kind;

    public PurchaseStatsListener7(PurchaseVoucher activity, String userId, int kind) {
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
