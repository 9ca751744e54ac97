/*
 * Firestore success listener that reads a user's purchase-statistics snapshot, with the
 * constructor's int choosing what it does. Mode 0 turns totalPurchases into a reward count and, if
 * at least one reward is earned, loads the user's document from all_users for a RewardRequest. Any
 * other mode shows the stored total on the activity's voucher stats text. A missing document is
 * only logged in both modes.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.ZantelActivity;

public final class PurchaseStatsListener2 implements OnSuccessListener {
    public final int mode;
    public final ZantelActivity activity;

    public PurchaseStatsListener2(ZantelActivity zantelActivity, int i) {
        this.mode = i;
        this.activity = zantelActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                int i = ZantelActivity.zantelDefaultMode;
                if (documentSnapshot.exists()) {
                    long totalPurchases = documentSnapshot.getLong("totalPurchases");
                    String str = "ContentValues";
                    Log.d(str, "Total Purchases: " + totalPurchases);
                    // one reward for every 30 purchases
                    long rewards = totalPurchases / 30;
                    Log.d(str, "Number of Rewards: " + rewards);
                    // Example: 65 purchases gives 65 / 30 = 2, so the request goes ahead; 29 gives
                    // 0, so nothing is requested. The count only decides whether to ask:
                    // RewardRequest always gets a fixed 500 points.
                    if (rewards > 0) {
                        ZantelActivity zantelActivity = this.activity;
                        String userId = zantelActivity.sessionStore.getString("userId");
                        int rewardPoints = Integer.parseInt("500");
                        DocumentReference userRef = TextUtils2.documentRef("all_users", userId);
                        // The user id comes from the activity's session store, and a failed lookup
                        // goes to FailureLogger2.
                        userRef.get().addOnSuccessListener(new RewardRequest(zantelActivity, rewardPoints, userRef, userId, 5)).addOnFailureListener(new FailureLogger2(28));
                        return;
                    }
                    return;
                }
                Log.e("ContentValues", "User purchase statistics document does not exist");
                return;
            default:
                DocumentSnapshot documentSnapshot2 = (DocumentSnapshot) obj;
                i = ZantelActivity.zantelDefaultMode;
                if (documentSnapshot2.exists()) {
                    long purchaseCount = documentSnapshot2.getLong("totalPurchases");
                    // Shows the total as stored, so 12 purchases reads "Reward: 12/30".
                    this.activity.voucherStatsText.setText("Reward: " + purchaseCount + "/30");
                    return;
                }
                Log.e("ContentValues", "User purchase statistics document does not exist");
                return;
        }
    }
}
