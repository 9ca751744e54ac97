/*
 * Handles two chained Firestore success callbacks for a money transfer screen. The constructor
 * that built an instance fixes which callback it runs. In mode 0 it refreshes the screen, then
 * looks up the receiver in all_users and registers a mode 1 instance of this same class on that
 * query. In mode 1 it takes the first matching user and computes the receiver's new balance. It
 * then starts four independent Firestore writes: a sender record in transactions, receiver and
 * sender entries in users_transactions_history, and the receiver's mainBalance update. The writes
 * are not chained, so the order in which they finish is not fixed.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import tellalin.malipo.activities.AmountTransfer;

public final class TransferCompleteListener implements OnSuccessListener {

    /**
     * Selects the branch in onSuccess. It is 1 when built by the constructor taking the amount
     * before the receiver id and 0 otherwise, and it never changes after construction.
     */
    public final int mode;
    public final AmountTransfer activity;
    public final double amountSent;
    public final double senderBalanceAfter;
    public final double senderBalanceBefore;
    public final double transferAmount;
    public final String receiverDocumentId;
    public final String receiverTitiNumber;
    public final String receiverUserId;
    public final String senderFirstName;
    public final String senderLastName;

    /**
     * Builds a mode 1 instance, which expects a QuerySnapshot. Java picks this overload over the
     * other only because a double comes before the first String, so swapping those two arguments
     * silently changes the mode.
     */
    public TransferCompleteListener(AmountTransfer activity, double transferAmount, String receiverUserId, String receiverTitiNumber, double amountSent, String senderFirstName, String senderLastName, double senderBalanceBefore, double senderBalanceAfter, String receiverDocumentId) {
        this.mode = 1;
        this.activity = activity;
        this.transferAmount = transferAmount;
        this.receiverUserId = receiverUserId;
        this.receiverTitiNumber = receiverTitiNumber;
        this.amountSent = amountSent;
        this.senderFirstName = senderFirstName;
        this.senderLastName = senderLastName;
        this.senderBalanceBefore = senderBalanceBefore;
        this.senderBalanceAfter = senderBalanceAfter;
        this.receiverDocumentId = receiverDocumentId;
    }

    /**
     * Builds a mode 0 instance, which expects the Void result of a completed write and ignores its
     * value.
     */
    public TransferCompleteListener(AmountTransfer activity, String receiverUserId, double transferAmount, String receiverTitiNumber, double amountSent, String senderFirstName, String senderLastName, double senderBalanceBefore, double senderBalanceAfter, String receiverDocumentId) {
        this.mode = 0;
        this.activity = activity;
        this.receiverUserId = receiverUserId;
        this.transferAmount = transferAmount;
        this.receiverTitiNumber = receiverTitiNumber;
        this.amountSent = amountSent;
        this.senderFirstName = senderFirstName;
        this.senderLastName = senderLastName;
        this.senderBalanceBefore = senderBalanceBefore;
        this.senderBalanceAfter = senderBalanceAfter;
        this.receiverDocumentId = receiverDocumentId;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                Void voidResult = (Void) result;
                AmountTransfer amountTransfer = this.activity;
                amountTransfer.loadUsers();
                // Duration 0 is Toast.LENGTH_SHORT. The message is shown before the receiver
                // lookup starts, so it appears even if the later steps fail.
                Toast.makeText(amountTransfer, "Muamala wako umekamilika", 0).show();
                // The lookup below matches titi4tatiNumber against this.receiverUserId. In the
                // mode 1 listener it creates, that value lands in receiverTitiNumber, and
                // receiverTitiNumber lands in receiverUserId.
                amountTransfer.amountInput.setText("");
                // The follow-up listener receives the two string values swapped
                FirebaseFirestore.getInstance().collection("all_users").whereEqualTo("titi4tatiNumber", this.receiverUserId).get().addOnSuccessListener(new TransferCompleteListener(amountTransfer, this.transferAmount, this.receiverTitiNumber, this.receiverUserId, this.amountSent, this.senderFirstName, this.senderLastName, this.senderBalanceBefore, this.senderBalanceAfter, this.receiverDocumentId)).addOnFailureListener(new FailureListener(0));
                return;
            default:
                QuerySnapshot queryDocumentSnapshots = (QuerySnapshot) result;
                AmountTransfer amountTransfer2 = this.activity;
                // An empty result skips every write, so no transaction or balance change is
                // recorded and the user sees nothing further.
                if (!queryDocumentSnapshots.isEmpty()) {
                    // Only the first match is used; any other users with the same number are
                    // ignored.
                    DocumentSnapshot document = (DocumentSnapshot) queryDocumentSnapshots.getDocuments().get(0);
                    String mainBalance = document.getString("mainBalance");
                    DocumentKey receiverKey = document.key;
                    String receiverName = document.getString("name");
                    String receiverDocId = receiverKey.path.getLastSegment();
                    // mainBalance is stored as a string, so a missing or non-numeric value throws
                    // here before any write starts. Example: "1000" plus a transferAmount of 250
                    // gives a receiverNewBalance of 1250.0.
                    double parseDouble = Double.parseDouble(mainBalance);
                    double name = this.transferAmount;
                    double receiverNewBalance = parseDouble + name;
                    Date currentDate = new Date();
                    // Uses 24-hour time for the message and the transactions record. The history
                    // entries below use a different pattern that adds an AM/PM marker.
                    String transactionDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(currentDate);
                    String senderDisplayName = amountTransfer2.session.getString("name");
                    String senderTitiNumber = amountTransfer2.session.getString("titi4tatiNumber");
                    String senderUserId = amountTransfer2.session.getString("userId");
                    String senderMainBalance = amountTransfer2.session.getString("mainBalance");
                    // This id becomes both the transaction number in the message and the document
                    // id in transactions, so set() replaces any existing document with the same
                    // id.
                    String clearUniqueId = UniqueIdGenerator2.nextUniqueId();
                    StringBuilder createUserInfoBuilder = new StringBuilder("SENDER >>>>\n");
                    createUserInfoBuilder.append(senderDisplayName);
                    createUserInfoBuilder.append(". Muamala huu umekamilika. Umelipa ");
                    double sentAmount = this.amountSent;
                    createUserInfoBuilder.append(sentAmount);
                    String receiverNumber = this.receiverTitiNumber;
                    LabelFormatter.appendAll(createUserInfoBuilder, "TZS kwenda ", receiverNumber, " (", receiverName);
                    StringBuilder messageBuilder = TextUtils2.appendPair(createUserInfoBuilder, ") tarehe ", transactionDate);
                    messageBuilder.append(" Muamala No; ");
                    messageBuilder.append(clearUniqueId);
                    messageBuilder.append(". Salio lako jipya ni ");
                    // The balance text in the sender message comes from the receiverUserId field,
                    // not from any balance computed here.
                    String receiverIdText = this.receiverUserId;
                    messageBuilder.append(receiverIdText);
                    messageBuilder.append("TZS");
                    String createUserInfo = messageBuilder.toString();
                    String createUserInfoBuilder2 = createUserInfo + " Ahsante kwa kutumia huduma za TELLALIN-Malipo kidijitali( T-Malipo ).Papo hapo !, Makato ni 00.0 TZS.";
                    HashMap SENDER = MapFactory.of("senderName", senderDisplayName, "senderTiti4tatiNumber", senderTitiNumber);
                    SENDER.put("receiverName", receiverName);
                    SENDER.put("receiverTiti4tatiNumber", receiverNumber);
                    SENDER.put("amountSent", Double.valueOf(sentAmount));
                    SENDER.put("transactionDate", transactionDate);
                    SENDER.put("transactionId", clearUniqueId);
                    SENDER.put("transactionType", "SENDER");
                    SENDER.put("userId", senderUserId);
                    SENDER.put("transactionMessage", createUserInfoBuilder2);
                    // The record's amountSent is this.amountSent, which is passed in separately
                    // from the transferAmount added to the receiver's balance.
                    FirebaseFirestore.getInstance().collection("transactions").document(clearUniqueId).set(SENDER).addOnSuccessListener(new TransferCallback(amountTransfer2, receiverName, receiverNumber, sentAmount, clearUniqueId, 0)).addOnFailureListener(new FailureListener(0));


                    // Log the first transaction
                    String stringBuilder = "Received from " + senderFirstName + " " + senderLastName;
                    // Amounts are written as String.valueOf text, so a balance of 1250 is stored
                    // as "1250.0".
                    String beforeAmount = String.valueOf(parseDouble);
                    String afterAmount = String.valueOf(receiverNewBalance);
                    String difference = String.valueOf(name);
                    Date date2 = new Date();
                    String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(date2);
                    // The receiver entry uses the matched document's id as its userId, not a
                    // session value.
                    HashMap firstTransactionLog = MapFactory.of("userId", receiverDocId, "timestamp", formattedDate);
                    firstTransactionLog.put("beforeAmount", beforeAmount);
                    firstTransactionLog.put("afterAmount", afterAmount);
                    firstTransactionLog.put("difference", difference);
                    firstTransactionLog.put("source", stringBuilder);
                    firstTransactionLog.put("transactionType", "Transfer/In");

                    FirebaseFirestore.getInstance().collection("users_transactions_history").add(firstTransactionLog).addOnSuccessListener(new SuccessListener(1))
                            .addOnFailureListener(new HistoryFailureListener(amountTransfer2, 0));

                    // Log the second transaction
                    String senderName = amountTransfer2.session.getString("userId");
                    String senderTransactionType = "Transfer/Out";
                    String senderSource = "Transfer to " + receiverName + " " + receiverTitiNumber;
                    // The sender entry takes userId from the session. Its before and after amounts
                    // come from the constructor, not from Firestore.
                    String senderBeforeAmount = String.valueOf(senderBalanceBefore);
                    String senderAfterAmount = String.valueOf(senderBalanceAfter);
                    String senderTransactionDifference = String.valueOf(transferAmount);
                    String senderTimestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(new Date());
                    HashMap senderTransactionLog = MapFactory.of("userId", senderName, "timestamp", senderTimestamp);
                    senderTransactionLog.put("beforeAmount", senderBeforeAmount);
                    senderTransactionLog.put("afterAmount", senderAfterAmount);
                    senderTransactionLog.put("difference", senderTransactionDifference);
                    senderTransactionLog.put("source", senderSource);
                    senderTransactionLog.put("transactionType", senderTransactionType);

                    FirebaseFirestore.getInstance().collection("users_transactions_history").add(senderTransactionLog)
                            .addOnSuccessListener(new SuccessListener(1))
                            .addOnFailureListener(new HistoryFailureListener(amountTransfer2, 1));

                    // The new balance was computed from the snapshot the query returned and is not
                    // reread at update time. mainBalance is overwritten with that snapshot value
                    // plus transferAmount.
                    FirebaseFirestore.getInstance().collection("all_users").document(receiverKey.path.getLastSegment())
                            .update("mainBalance", String.valueOf(receiverNewBalance))
                            .addOnSuccessListener(new TransactionSuccessListener(amountTransfer2, document, name, this.receiverDocumentId, receiverNewBalance))
                            .addOnFailureListener(new FailureListener(0));
                }
                return;
        }
    }
}
