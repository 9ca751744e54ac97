package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

/** Holds only static members: the checks before a voucher purchase. */
public final class VoucherPurchase {
    private VoucherPurchase() {
    }

    // A whole number of shillings from the field's text; anything else counts as 0.
    public static int parseAmount(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // True when something is selected and the balance covers it; otherwise says why.
    public static boolean check(Context context, int total, double balance) {
        if (total <= 0) {
            Toast.makeText(context, "Please select at least one voucher", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (balance < total) {
            Toast.makeText(context, "Insufficient balance", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // The selected total comes off the stored balance; the purchase is then recorded for the brand.
    public static void buy(BaseActivity activity, EditText totalCost, SessionStore2 session, int brand, OnFailureListener onFailure) {
        int total = parseAmount(totalCost.getText().toString());
        double balance = parseAmount(session.getString("mainBalance"));
        if (!check(activity, total, balance)) return;
        String userId = session.getString("userId");
        double balanceAfter = balance - total;
        TextUtils2.document("all_users", userId)
                .update("mainBalance", String.valueOf(balanceAfter))
                .addOnSuccessListener(new VoucherPurchaseSuccessListener(activity, userId, balanceAfter, balance, total, brand))
                .addOnFailureListener(onFailure);
    }

    // The user's document was read: its balance is stored and shown.
    public static void showBalance(Context context, DocumentSnapshot document, SessionStore2 session, TextView balanceText) {
        if (!document.exists()) {
            Log.e("ContentValues", "Document does not exist");
            Toast.makeText(context, "User document does not exist", Toast.LENGTH_SHORT).show();
            return;
        }
        String balance = document.getString("mainBalance");
        if (balance == null) {
            Toast.makeText(context, "Main balance is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        session.put("mainBalance", balance);
        balanceText.setText("Balance: " + balance + " TZS");
    }

    // A voucher was marked purchased: the selection is cleared and the stock is read again.
    public static void clearPurchased(EditText totalCost, ArrayList<? extends Voucher> vouchers, MultiTypeAdapter adapter, Runnable reload) {
        totalCost.setText("");
        vouchers.removeIf(voucher -> voucher.selected);
        adapter.notifyDataChanged();
        new Handler().postDelayed(reload, 800L);
    }

    // The buyer's purchase statistics were read: either the progress towards the next reward is
    // shown, or one reward of 500 is credited for every 30 purchases.
    public static void rewardStats(Activity activity, Object result, boolean showProgress, TextView statsText, SessionStore2 session, int brand) {
        DocumentSnapshot document = (DocumentSnapshot) result;
        if (!document.exists()) {
            Log.e("ContentValues", "User purchase statistics document does not exist");
            return;
        }
        Long count = document.getLong("totalPurchases");
        long totalPurchases = count == null ? 0L : count;
        if (showProgress) {
            statsText.setText("Reward: " + totalPurchases + "/30");
        } else if (totalPurchases / 30 > 0) {
            String userId = session.getString("userId");
            DocumentReference userRef = TextUtils2.documentRef("all_users", userId);
            userRef.get().addOnSuccessListener(new RewardRequest(activity, 500, userRef, userId, brand)).addOnFailureListener(new FailureLogger2(28));
        }
    }
}
