package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.PurchaseVoucher;

/** kind 0 handles the user's document: its balance is stored and shown. */
public final class UserLoadSuccessListener implements OnSuccessListener {
    public final PurchaseVoucher activity;
    public final int kind;

    public UserLoadSuccessListener(PurchaseVoucher activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        DocumentSnapshot document = (DocumentSnapshot) result;
        if (!document.exists()) {
            Log.e("ContentValues", "Document does not exist");
            Toast.makeText(activity, "User document does not exist", Toast.LENGTH_SHORT).show();
            return;
        }
        String balance = document.getString("mainBalance");
        if (balance == null) {
            Toast.makeText(activity, "Main balance is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.session.put("mainBalance", balance);
        activity.balanceText.setText("Balance: " + balance + " TZS");
    }
}
