package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.TtclActivity;

/**
 * The TTCL buyer's purchase statistics were read. Kind 0 (after a purchase) credits the reward
 * once 30 purchases are reached; kind 1 shows the progress toward it.
 */
public final class PurchaseStatsSuccessListener implements OnSuccessListener {
    public final TtclActivity activity;
    public final int kind;

    public PurchaseStatsSuccessListener(TtclActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        DocumentSnapshot document = (DocumentSnapshot) result;
        if (!document.exists()) {
            Log.e("ContentValues", "User purchase statistics document does not exist");
            return;
        }
        Long count = document.getLong("totalPurchases");
        long totalPurchases = count == null ? 0L : count;
        if (kind == 0) {
            // One reward for every 30 purchases.
            if (totalPurchases / 30 > 0) {
                String userId = activity.sessionPrefs.getString("userId");
                FirestoreDocumentRef userRef = TextUtils2.documentRef("all_users", userId);
                userRef.get().addOnSuccessListener(new RewardRequest(activity, 500, userRef, userId, 3))
                        .addOnFailureListener(new FailureLogger2(28));
            }
            return;
        }
        activity.statsText.setText("Reward: " + totalPurchases + "/30");
    }
}
