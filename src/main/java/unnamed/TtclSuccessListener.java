/*
 * Success listener for TtclActivity whose kind picks the reaction. Kind 0 treats the result as a
 * Firestore DocumentSnapshot, stores its mainBalance string in the activity's session prefs and
 * shows it, or logs and toasts why it could not. Any other kind ignores the result, clears the
 * total cost field, removes vouchers matching FilterPredicate(4), refreshes the voucher list and
 * posts an ActivityHolder4 task to run 800 ms later.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.TtclActivity;

public final class TtclSuccessListener implements OnSuccessListener {

    public final int kind;

    public final TtclActivity activity;

    public TtclSuccessListener(TtclActivity ttclActivity, int kind) {
        this.kind = kind;
        this.activity = ttclActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        int currentKind = this.kind;
        TtclActivity ttclActivity = this.activity;
        switch (currentKind) {
            case 0:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
                if (documentSnapshot.exists()) {
                    String balance = documentSnapshot.getString("mainBalance");
                    // A missing mainBalance field reads as null and leads to a toast instead of an
                    // update.
                    if (balance != null) {
                        try {
                            ttclActivity.sessionPrefs.put("mainBalance", balance);
                            ttclActivity.balanceText.setText("Balance: " + balance + " TZS");
                            break;
                        } catch (NumberFormatException e) {
                            Log.e("ContentValues", "Error parsing main balance string to double", e);
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(ttclActivity, "Error retrieving main balance", 0).show();
                        }
                    } else {
                        Log.e("ContentValues", "Main balance string is null");
                        Toast.makeText(ttclActivity, "Main balance is not available", 0).show();
                    }
                } else {
                    Log.e("ContentValues", "Document does not exist");
                    Toast.makeText(ttclActivity, "User document does not exist", 0).show();
                }
                break;
            default:
                ttclActivity.totalCostEdit.setText("");
                ttclActivity.vouchers.removeIf(new FilterPredicate(4));
                ttclActivity.voucherAdapter.refresh();
                // A Handler created with no arguments posts to the Looper of the thread running
                // this callback.
                new Handler().postDelayed(new ActivityHolder4(ttclActivity, 27), 800L);
                break;
        }
    }
}
