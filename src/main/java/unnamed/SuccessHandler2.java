package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.HalotelActivity;

/**
 * Reads the Halotel buyer's reward statistics. Kind 0 follows a purchase and credits one reward of
 * 500 for every 30 purchases; kind 1 shows the progress towards the next reward.
 */
public final class SuccessHandler2 implements OnSuccessListener {
    public final HalotelActivity activity;
    public final int kind;

    public SuccessHandler2(HalotelActivity activity, int kind) {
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
        if (this.kind == 1) {
            activity.statsText.setText("Reward: " + (count == null ? 0L : count) + "/30");
            return;
        }
        long rewards = (count == null ? 0L : count) / 30;
        if (rewards > 0) {
            String userId = activity.sessionStore.getString("userId");
            FirestoreDocumentRef userRef = TextUtils2.documentRef("all_users", userId);
            userRef.get().addOnSuccessListener(new RewardRequest(activity, 500, userRef, userId, 0)).addOnFailureListener(new FailureLogger2(28));
        }
    }
}
