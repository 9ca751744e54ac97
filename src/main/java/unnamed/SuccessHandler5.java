package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.VodacomActivity;

/**
 * Reads the user's reward statistics. kind 0 follows a purchase and credits one reward of 500 for
 * every 30 purchases; any other kind shows the progress towards the next reward.
 */
public final class SuccessHandler5 implements OnSuccessListener {
    public final VodacomActivity activity;
    public final int kind;

    public SuccessHandler5(VodacomActivity activity, int kind) {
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
                long rewards = totalPurchases / 30;
                if (rewards > 0) {
                    String userId = activity.userSession.getString("userId");
                    FirestoreDocumentRef userRef = TextUtils2.documentRef("all_users", userId);
                    userRef.get().addOnSuccessListener(new RewardRequest(activity, 500, userRef, userId, 4)).addOnFailureListener(new FailureLogger2(28));
                }
                break;
            default:
                activity.voucherStatsText.setText("Reward: " + totalPurchases + "/30");
                break;
        }
    }
}
