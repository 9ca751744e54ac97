/*
 * Handles a Firestore success callback in one of two ways, chosen by kind, which the constructor
 * sets. For kind 0, once the earlier write succeeds, it builds the receiver's transaction record
 * with a fresh id, a timestamp, sender details from the session and a message, and writes it to
 * "transactions". Otherwise it reads the fetched user's mainBalance. If that balance covers
 * amount, it writes the reduced balance to all_users/senderId and passes on to
 * WithdrawSuccessListener; if not, it shows a toast. extra holds a DocumentSnapshot or a String
 * depending on kind.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.TransactionsActivity;

public final class TransactionSuccessListener implements OnSuccessListener {
    private static final SecureRandom TRANSACTION_ID_RANDOM = new SecureRandom();

    public final BaseActivity context;
    public final int kind;
    public final Object extra;

    public final double amount;
    public final String senderId;
    public final double balance;

    // Used by AmountTransfer: records the receiver's transaction
    public TransactionSuccessListener(AmountTransfer amountTransfer, DocumentSnapshot documentSnapshot,
                                      double amount, String senderId, double balance) {
        // Kind 0 selects the receiver-record branch.
        this.kind = 0;
        this.context = amountTransfer;
        this.extra = documentSnapshot;
        this.amount = amount;
        this.senderId = senderId;
        this.balance = balance;
    }

    // Used by TransactionsActivity: deducts the amount from the main balance
    public TransactionSuccessListener(TransactionsActivity transactionsActivity, double amount,
                                      String senderId, double balance, String extra) {
        // Any kind other than 0 takes the default branch.
        this.kind = 1;

        this.context = transactionsActivity;

        this.amount = amount;
        this.senderId = senderId;
        this.balance = balance;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object object) {
        switch(this.kind) {
            case 0: {
                AmountTransfer amountTransfer = (AmountTransfer) this.context;
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) this.extra;
                Void aVoid = (Void) object;
                int i = AmountTransfer.defaultMode;
                // The last segment of the snapshot's document path is stored as userId.
                String id = documentSnapshot.key.path.getLastSegment();
                Date currentDate = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                String formattedDate = simpleDateFormat.format(currentDate);
                String senderName = amountTransfer.session.get("name");
                String senderPhoneNumber = amountTransfer.session.get("titi4tatiNumber");
                Random random = IdGenerators.random;
                double amount = this.amount;
                double balance = this.balance;

                // "T88" followed by 13 random digits, regenerated until not used before
                String transactionId;
                do {
                    StringBuilder prefix = new StringBuilder("T88");
                    StringBuilder digits = new StringBuilder();
                    // nextInt(10) yields 0 to 9, so each id is 16 characters.
                    for (int digit = 0; digit < 13; digit++) {
                        digits.append(TRANSACTION_ID_RANDOM.nextInt(10));
                    }
                    transactionId = prefix.append(digits.toString()).toString();
                } while (!IdGenerators.usedIds.add(transactionId));

                StringBuilder stringBuilder0 = new StringBuilder("RECEIVER <<<<\nTELLALIN, Hamisho la pesa limekamilika, Umepokea TSh ");
                // Appending a double prints its Java form, so 5000 shows as "5000.0" here and in
                // the balance.
                stringBuilder0.append(amount);
                stringBuilder0.append(" kutoka kwa ");
                stringBuilder0.append(senderPhoneNumber);
                LabelFormatter.append(stringBuilder0, " - ", senderName, ". Kumbukumbu No.: ", transactionId);
                TextUtils2.append(stringBuilder0, ", tarehe ", formattedDate, ". Salio lako jipya ni ");
                stringBuilder0.append(balance);
                stringBuilder0.append("TZS. Ahsante kwa kutumia huduma za TELLALIN-Malipo kidijitali( T-Malipo ). Papo hapo!");
                String transactionMessage = stringBuilder0.toString();

                HashMap transactionData = MapFactory.hashMapOf("senderName", senderName, "senderTiti4tatiNumber", senderPhoneNumber);
                // amountSent and newReceiverBalance are stored as numbers, whereas the other
                // branch keeps mainBalance as a String.
                transactionData.put("amountSent", amount);
                transactionData.put("transactionDate", formattedDate);
                transactionData.put("transactionId", transactionId);
                transactionData.put("senderId", this.senderId);
                transactionData.put("userId", id);
                transactionData.put("transactionType", "RECEIVER");
                transactionData.put("newReceiverBalance", balance);
                transactionData.put("transactionMessage", transactionMessage);

                // Using transactionId as the document id ties the stored record to the id quoted
                // in the message.
                FirebaseFirestore.getInstance().collection("transactions")
                        .document(transactionId).set(transactionData)
                        .addOnSuccessListener(new SuccessListener(0))
                        .addOnFailureListener(new FailureListener(0));

                return;
            }


            default: {
                TransactionsActivity transactionsActivity = (TransactionsActivity) this.context;
                String transactionMessage = (String) this.extra;
                // In this branch, the success value is the fetched user document.
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) object;
                int defaultValue = TransactionsActivity.DEFAULT_VALUE;

                // A missing document ends the callback silently, with no toast.
                if (documentSnapshot.exists()) {
                    // mainBalance is kept as text; Double.parseDouble throws on a missing or
                    // non-numeric value.
                    double currentBalance = Double.parseDouble(documentSnapshot.getString("mainBalance"));
                    // An amount equal to the balance is allowed and leaves 0.0. For example,
                    // 1000.0 minus 250 writes "750.0".
                    if (currentBalance >= this.amount) {
                        double updatedWithdrawBalance = currentBalance - this.amount;
                        String updatedWithdrawBalanceStr = String.valueOf(updatedWithdrawBalance);
                        // WithdrawSuccessListener receives the constructor's balance, the new
                        // balance as text and as a number, the message, the prior balance and the
                        // amount.
                        TextUtils2.document("all_users", this.senderId)
                                .update("mainBalance", String.valueOf(updatedWithdrawBalance))
                                .addOnSuccessListener(new WithdrawSuccessListener(transactionsActivity, this.balance, updatedWithdrawBalanceStr, transactionMessage, currentBalance, updatedWithdrawBalance, amount, 0))
                                .addOnFailureListener(new FailureListener(23));
                    } else {
                        Toast.makeText(transactionsActivity.getApplicationContext(), "Insufficient funds. Please top up your account.", Toast.LENGTH_SHORT).show();
                    }
                }

                return;
            }
        }
    }
}
