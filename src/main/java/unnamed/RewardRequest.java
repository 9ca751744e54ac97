package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Credits a purchase reward to the buyer's main balance once the buyer's document is read. The
 * kind names the voucher screen (0 Halotel, 1 Airtel, 2 Tigo, 3 TTCL, 4 Vodacom, 5 Zantel); after
 * the write, SuccessCallback thanks the buyer on that screen and resets the purchase count.
 */
public final class RewardRequest implements OnSuccessListener {
    public final Activity activity;
    public final int amount;
    public final DocumentReference userRef;
    public final String userId;
    public final int kind;

    public RewardRequest(Activity activity, int amount, DocumentReference userRef, String userId, int kind) {
        this.activity = activity;
        this.amount = amount;
        this.userRef = userRef;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        DocumentSnapshot snapshot = (DocumentSnapshot) result;
        if (!snapshot.exists()) {
            Log.e("ContentValues", "User document does not exist");
            return;
        }
        String balanceText = snapshot.getString("mainBalance");
        if (TextUtils.isEmpty(balanceText) || !balanceText.matches("-?\\d+(\\.\\d+)?")) {
            Log.e("ContentValues", "Main balance is not a number");
            return;
        }
        double newBalance = Double.parseDouble(balanceText) + amount;
        // The SuccessCallback mode of each screen.
        int[] modes = {2, 3, 5, 7, 8};
        int mode = kind >= 0 && kind < modes.length ? modes[kind] : 11;
        userRef.update("mainBalance", String.valueOf(newBalance), new Object[0])
                .addOnSuccessListener(new SuccessCallback(this, mode))
                .addOnFailureListener(new FailureLogger2(28));
    }
}
