/*
 * Handles a fetched user document by charging a fixed amount against its stored main balance. If
 * the balance text is numeric and covers the amount, it writes the reduced balance back through
 * the same document reference and passes the outcome to success and failure listeners. A numeric
 * balance that is too small shows an insufficient-balance toast. A missing document or non-numeric
 * balance does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.WakalaActivity;

public final class BalanceCheckListener implements OnSuccessListener {

        public final WakalaActivity activity;
        public final int amount;

        public final DocumentReference userRef;

        public final String accountId;
        public final String description;

        public BalanceCheckListener(WakalaActivity activity, int amount, final DocumentReference userRef, final String accountId, final String description) {
            this.activity = activity;
            this.amount = amount;
            this.userRef = userRef;
            this.accountId = accountId;
            this.description = description;
        }

        @Override
        public final void onSuccess(Object o) {
            DocumentSnapshot snapshot = (DocumentSnapshot) o;
            if (snapshot.exists()) {
                String balanceText = snapshot.getString("mainBalance");
                // Only a numeric balance can be charged
                if (!TextUtils.isEmpty(balanceText) && balanceText.matches("-?\\d+(\\.\\d+)?")) {
                    double balance = Double.parseDouble(balanceText);
                    double price = amount;
                    // Example: balance 500.0 and amount 200 give a new balance of 300.0, stored as
                    // the string "300.0". An equal balance is allowed and leaves 0.0.
                    if (balance >= price) {
                        double newBalance = balance - price;
                        String newBalanceText = String.valueOf(newBalance);
                        // The empty varargs array means only the mainBalance field is updated.
                        Object[] moreFields = new Object[0];
                        userRef.update("mainBalance", newBalanceText, moreFields)
                                .addOnSuccessListener(new BalanceUpdateSuccessListener(this, newBalance))
                                .addOnFailureListener(new BalanceUpdateFailureListener(this, 0));
                        return;
                    }
                    Toast.makeText(activity, "Insufficient balance. Please top up", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
