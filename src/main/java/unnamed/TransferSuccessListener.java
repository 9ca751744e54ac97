/*
 * Second step of a transfer, run with the sender's Firestore document. A toast refuses it when the
 * document is missing, the amount is not positive or the balance is short. Otherwise the reduced
 * mainBalance is written back as a string. Once that update succeeds, TransferCompleteListener
 * receives both balances, the receiver number and the sender fields.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.AmountTransfer;

/**
 * The sender's document was read: when the balance covers the amount it is debited, and the
 * transfer goes on to the receiver.
 */
public final class TransferSuccessListener implements OnSuccessListener {
    public final AmountTransfer activity;
    public final double amount;
    public final String userId;
    public final String receiverNumber;
    public final double amountSent;
    public final String senderName;
    public final String senderDetail;

    public TransferSuccessListener(AmountTransfer activity, double amount, String userId, String receiverNumber,
            double amountSent, String senderName, String senderDetail) {
        this.activity = activity;
        this.amount = amount;
        this.userId = userId;
        this.receiverNumber = receiverNumber;
        this.amountSent = amountSent;
        this.senderName = senderName;
        this.senderDetail = senderDetail;
    }

    @Override
    public final void onSuccess(Object result) {
        DocumentSnapshot document = (DocumentSnapshot) result;
        if (!document.exists()) {
            Toast.makeText(activity, "User document does not exist", Toast.LENGTH_SHORT).show();
            return;
        }
        // mainBalance is stored as text. A missing value (parseDouble throws NullPointerException
        // on null) or unparsable text counts as 0, so any positive amount is then refused as
        // insufficient.
        double balance;
        try {
            balance = Double.parseDouble(document.getString("mainBalance"));
        } catch (RuntimeException e) {
            balance = 0;
        }
        if (amount <= 0) {
            Toast.makeText(activity, "Invalid amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if (balance < amount) {
            Toast.makeText(activity, "Insufficient funds. Please top up your account.", Toast.LENGTH_SHORT).show();
            return;
        }
        // E.g. a balance of 10000 and an amount of 2500 give 7500.0, stored as "7500.0" by
        // String.valueOf.
        double balanceAfter = balance - amount;
        // The receiver is looked up by number next; the new balance is shown in the sender's message.
        TextUtils2.document("all_users", userId)
                .update("mainBalance", String.valueOf(balanceAfter))
                .addOnSuccessListener(new TransferCompleteListener(activity, receiverNumber, amount, String.valueOf(balanceAfter),
                        amountSent, senderName, senderDetail, balance, balanceAfter, userId))
                .addOnFailureListener(new FailureListener(0));
    }
}
