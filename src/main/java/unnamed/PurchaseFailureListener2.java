package unnamed;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

/**
 * The buyer's reward purchase count could not be raised. When the statistics document does not
 * exist yet it is created with this first purchase; any other failure is only logged. The kind
 * names the voucher screen (1 Airtel, 2 Tigo, 3 TTCL, 4 Vodacom, 5 Zantel).
 */
public final class PurchaseFailureListener2 implements OnFailureListener {
    public final Activity activity;
    public final String userName;
    public final Object statsRef;
    public final String userId;
    public final int kind;

    public PurchaseFailureListener2(Activity activity, String userName, Object statsRef, String userId, int kind) {
        this.activity = activity;
        this.userName = userName;
        this.statsRef = statsRef;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        if (!(exception instanceof dq1 firestoreException) || firestoreException.b != cq1.NOT_FOUND) {
            Log.e("ContentValues", "Failed to update reward purchase statistics", exception);
            return;
        }
        HashMap initialStats = new HashMap();
        initialStats.put("totalPurchases", 1);
        initialStats.put("userName", userName);
        DocumentReference document = FirebaseFirestore.getInstance()
                .collection("RewardUserPurchaseStatistics").document(userId);
        document.set(initialStats)
                .addOnFailureListener(e -> Log.e("ContentValues", "Failed to create reward purchase statistics", e));
    }
}
