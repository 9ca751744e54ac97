package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.activities.VoucherActivity;

/**
 * Tops up with a voucher once the user's document is read: its value is added to the main
 * balance, then the voucher is read again and marked redeemed (ResultDispatcher's default kind).
 */
public final class VoucherRedeemListener implements OnSuccessListener {
    public final VoucherActivity activity;
    public final int value;
    public final DocumentReference userRef;
    public final String voucherCode;
    public final String userId;

    public VoucherRedeemListener(VoucherActivity activity, int value, DocumentReference userRef, String voucherCode, String userId) {
        this.activity = activity;
        this.value = value;
        this.userRef = userRef;
        this.voucherCode = voucherCode;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object result) {
        VoucherActivity activity = this.activity;
        DocumentSnapshot snapshot = (DocumentSnapshot) result;
        String newBalance = newBalance(activity, snapshot.exists() ? snapshot.getString("mainBalance") : null, value);
        if (newBalance == null) {
            activity.topUpInProgress = false;
            return;
        }
        userRef.update("mainBalance", newBalance, new Object[0])
                .addOnSuccessListener(updated -> {
                    activity.userSession.save("mainBalance", newBalance);
                    activity.mainBalanceText.setText("Balance: " + newBalance + " TZS");
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    TextUtils2.fetchDocument(firestore, "vouchers", voucherCode)
                            .addOnSuccessListener(new ResultDispatcher(9, activity, voucherCode, firestore))
                            .addOnFailureListener(new VoucherFailureListener(activity, 5));
                    activity.topUpInProgress = false;
                })
                .addOnFailureListener(new VoucherFailureListener(activity, 8));
    }

    // The main balance with the voucher's value added; null, the user told, when the wallet cannot
    // be read or the voucher was already used (it then carries value 0 and adds nothing).
    public static String newBalance(Context context, String balanceText, int value) {
        if (TextUtils.isEmpty(balanceText) || !balanceText.matches("-?\\d+(\\.\\d+)?")) {
            Toast.makeText(context.getApplicationContext(), "Your wallet could not be read", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (value <= 0) {
            Toast.makeText(context.getApplicationContext(), "This voucher has already been redeemed", Toast.LENGTH_SHORT).show();
            return null;
        }
        return String.valueOf(Double.parseDouble(balanceText) + value);
    }
}
