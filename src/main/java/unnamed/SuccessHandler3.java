package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.TigoActivity;

/**
 * Reads the user's reward statistics. kind 0 shows the progress towards the next reward; any
 * other kind follows a purchase and credits one reward of 500 for every 30 purchases.
 */
public final class SuccessHandler3 implements OnSuccessListener {
    public final TigoActivity activity;
    public final int kind;

    public SuccessHandler3(TigoActivity activity, int kind) {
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
        switch (this.kind) {
            case 0:
                activity.statsText.setText("Reward: " + totalPurchases + "/30");
                break;
            default:
                long rewards = totalPurchases / 30;
                if (rewards > 0) {
                    String userId = activity.session.getString("userId");
                    FirestoreDocumentRef userRef = TextUtils2.documentRef("all_users", userId);
                    userRef.get().addOnSuccessListener(new RewardRequest(activity, 500, userRef, userId, 2)).addOnFailureListener(new FailureLogger2(28));
                }
                break;
        }
    }
}
