/*
 * Handles two steps of a withdrawal to a fixed agent number, each step being a new instance that
 * carries the same amounts. Step 0 runs when a Void task succeeds: it refreshes the profile,
 * clears the amount field and queries all_users for the agent, chaining a step-1 listener. Any
 * other step takes the query result and issues three separate Firestore writes: a withdraw record
 * keyed by a generated transaction id, a user history entry, and the agent's raised balance. The
 * writes are not batched, so one can succeed while another fails.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import tellalin.malipo.activities.TransactionsActivity;

public final class WithdrawSuccessListener implements OnSuccessListener {

    public final TransactionsActivity activity;
    public final double amount;
    public final String remainingBalance;
    public final String userId;
    public final double balanceBefore;
    public final double balanceAfter;
    public final double addedAmount;
    /**
     * 0 selects the first step; any other value runs the query-result handling.
     */
    public final int step;


    public WithdrawSuccessListener(TransactionsActivity activity, double amount, String remainingBalance, String userId, double balanceBefore, double balanceAfter, double addedAmount, int step) {
        this.step = step;
        this.activity = activity;
        this.amount = amount;
        this.remainingBalance = remainingBalance;
        this.userId = userId;
        this.balanceBefore = balanceBefore;
        this.balanceAfter = balanceAfter;
        this.addedAmount = addedAmount;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.step) {
            case 0: {
                Void unused = (Void) result;
                int DEFAULT_VALUE = TransactionsActivity.DEFAULT_VALUE;
                final TransactionsActivity activity = this.activity;
                activity.loadUserProfile();
                activity.amountInput.setText("");
                final double amount = this.amount;
                final String remainingBalance = this.remainingBalance;
                final String userId = this.userId;
                final double balanceBefore = this.balanceBefore;
                final double balanceAfter = this.balanceAfter;
                final double addedAmount = this.addedAmount;
                FirebaseFirestore.getInstance()
                        .collection("all_users")
                        .whereEqualTo("titi4tatiNumber", "08888888888")
                        .get()
                    .addOnSuccessListener(new WithdrawSuccessListener(activity, amount, remainingBalance, userId, balanceBefore, balanceAfter, addedAmount, 1))
                        .addOnFailureListener(new FailureListener(23));
                break;
            }
            default: {
                QuerySnapshot snapshots = (QuerySnapshot) result;
                int i = TransactionsActivity.DEFAULT_VALUE;
                // No matching agent: nothing is written and no failure is reported.
                if (snapshots.isEmpty()) {
                    return;
                }

                // agent document
                DocumentSnapshot agentDoc = (DocumentSnapshot) snapshots.getDocuments().get(0);
                // Only the first matching document is used. A missing or non-numeric mainBalance
                // makes parseDouble throw, which stops the step before any write.
                String agentBalanceStr = agentDoc.getString("mainBalance");
                String agentName = agentDoc.getString("name");
                double agentBalance = Double.parseDouble(agentBalanceStr);
                String.valueOf(agentBalance - amount);

                // date and time info
                Date date = new Date();
                String pattern = "dd-MM-yyyy HH:mm:ss a";
                // Formats with the device's default locale, so the AM/PM marker text varies; with
                // 24-hour HH, the marker only repeats the period.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                String dateTime = simpleDateFormat.format(date);

                // user info
                String senderName = activity.session.getString("name");
                String senderTitiNum = activity.session.getString("titi4tatiNumber");
                String senderUserId = activity.session.getString("userId");

                // The same id names the withdraw document and appears in the message, linking the
                // two.
                String transactionId = UniqueIdGenerator2.nextUniqueId();
                // amount is embedded as a double, so 1000 prints as 1000.0, while remainingBalance
                // appears exactly as it was passed in.
                String transactionMessage = "Ndugu " + senderName + ". Muamala huu unashughulikiwa. Umetoa " + amount + "TZS kwenda  (" +
                        agentName + ") tarehe " + dateTime;
                transactionMessage += " Muamala No; " + transactionId + ". Salio lako jipya ni " + remainingBalance + "TZS";
                String newMessage = " Ahsante kwa kutumia huduma za EXAMPLEPAY-Huduma kidijitali( E-Huduma ). Makato ni 00.0 TZS.";
                transactionMessage += newMessage;


                // The receiver number is the constant used in the query, which the matched
                // document must hold.
                HashMap<String, Object> transactionInfo = MapBuilder.of("senderName", senderName, "senderTiti4tatiNumber", senderTitiNum);
                transactionInfo.put("receiverName", agentName);
                transactionInfo.put("receiverTiti4tatiNumber", "08888888888");
                transactionInfo.put("amountSent", amount);
                transactionInfo.put("transactionDate", dateTime);
                transactionInfo.put("transactionId", transactionId);
                transactionInfo.put("userId", senderUserId);
                transactionInfo.put("transactionMessage", transactionMessage);

                // Uses set on a known id, so writing the same id again replaces the document.
                FirebaseFirestore.getInstance()
                        .collection("withdraw_transactions")
                        .document(transactionId)
                        .set(transactionInfo)
                        .addOnSuccessListener(new TransferCallback(activity, agentName, remainingBalance, amount, transactionId, 1))
                        .addOnFailureListener(new FailureListener(23));

                // user balance change
                String beforeMainBalance = String.valueOf(balanceBefore);
                String afterMainBalance = String.valueOf(balanceAfter);
                String difference = String.valueOf(amount);
                // construct the source message
                String source = "Agent " + agentName + "(08888888888)";
                // transactionType
                String transactionType = "Withdraw/Out";
                // date and time info
                Date date2 = new Date();
                String pattern2 = "dd-MM-yyyy HH:mm:ss a";
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(pattern2, Locale.getDefault());
                // Uses a fresh Date, so this timestamp can differ slightly from the one in the
                // withdraw record.
                String dateTime2 = simpleDateFormat2.format(date2);
                // store the balance change in the user's transaction history
                HashMap<String,Object> userTransactions = MapBuilder.of("userId",userId,"timestamp",dateTime2);
                // Before, after and difference are stored as strings built from the doubles passed
                // in, not recomputed here; String.valueOf gives forms such as 4000.0.
                userTransactions.put("beforeAmount",beforeMainBalance);
                userTransactions.put("afterAmount",afterMainBalance);
                userTransactions.put("difference",difference);
                userTransactions.put("source",source);
                userTransactions.put("transactionType",transactionType);
                // add lets Firestore pick the document id, so each success adds a new history
                // entry.
                FirebaseFirestore.getInstance()
                        .collection("users_transactions_history")
                        .add(userTransactions)
                        .addOnSuccessListener(new HistorySuccessListener(15))
                        .addOnFailureListener(new ActivityFailureListener(activity, 1));

                // credit the agent's main balance
                String agentNewBalanceStr = String.valueOf(agentBalance + addedAmount);
                // Adds addedAmount, not amount, to the agent: a stored "5000" with addedAmount
                // 1000 becomes "6000.0". The update targets the matched document through the last
                // segment of its path.
                FirebaseFirestore.getInstance()
                        .collection("all_users")
                        .document(agentDoc.key.path.getLastSegment())
                        .update("mainBalance", agentNewBalanceStr)
                        .addOnSuccessListener(new BalanceUpdateListener(activity, addedAmount))
                        .addOnFailureListener(new FailureListener(23));
            }
        }
    }
}
