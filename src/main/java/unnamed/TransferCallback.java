/*
 * Success callback that turns a finished payment step into a Swahili confirmation message and
 * appends it to the current user's record. The int kind chosen at construction selects the branch:
 * 0 treats the owner as an AmountTransfer screen and writes to transactionCompletionMessages,
 * while any other value treats it as a TransactionsActivity and writes to
 * withdraw_transactionCompletionMessages. Both branches read name, balance and user id from the
 * owner's session, stamp the current time, and attach success and failure listeners to the update.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.TransactionsActivity;

public final class TransferCallback implements OnSuccessListener {

    /**
     * Cast to AmountTransfer for kind 0 and to TransactionsActivity otherwise; an owner of the
     * wrong type fails with ClassCastException.
     */
    public final BaseActivity owner;

    public final String transactionId;

    public final String recipient;

    public final String reference;

    /**
     * Concatenated as a double, so 1500 prints as 1500.0 directly before TZS.
     */
    public final double amount;


    public final int kind;

    /**
     * The double becomes amount, the String named kind becomes reference, and the int i becomes
     * kind, which picks the onSuccess branch.
     */
    public TransferCallback(BaseActivity owner, String transactionId, String recipient, double transferred, String kind, int i) {

        this.kind = i;

        this.owner = owner;
        this.transactionId = transactionId;
        this.recipient = recipient;
        this.reference = kind;
        this.amount = transferred;
    }

    @Override
    public void onSuccess(Object result) {
        // The task result is not read; only the values captured at construction and the owner's
        // session feed the message.
        int kind = this.kind;

        BaseActivity dis = (BaseActivity) this.owner;

        switch (kind) {

            case 0 -> {

                //  Successful Transfer

                AmountTransfer transfer = (AmountTransfer) dis;

                String yourBalance = transfer.session.getString("mainBalance");
                String user = transfer.session.getString("name");


                // Create a Timestamp object
                Date timestamp = new Date();

                // Create a SimpleDateFormat object
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

                // Format the timestamp to the desired format
                String dateTimeString = dateFormat.format(timestamp);

                // Embeds the amount, the recipient, the transaction id in parentheses, the
                // formatted time and the reference after the "No;" label.
                String msg1 = "Ndugu " + user + ". Muamala huu umekamilika. Umelipa "
                        + this.amount + "TZS kwenda " + this.recipient
                        + " (" + this.transactionId
                        + ") tarehe " + dateTimeString
                        + " Muamala No; " + this.reference + ". Salio lako jipya ni "
                        + yourBalance + "TZS";

                // A fixed closing text is appended after the generated sentence.
                String msg2 = msg1 + " Ahsante kwa kutumia huduma za SampleCo-Pay kidijitali( S-Pay )."
                        + "Together we say, There is no way! Hamna Namna!"
                        + " Makato ni 00.0 TZS.";

                String admin = "all_users";

                String userId = transfer.session.getString("userId");
                // The document is addressed by the all_users collection name and the session's
                // userId.
                var userDocument = TextUtils2.documentOf(admin, userId);

                Object[] messages = new Object[]{msg2};
                // Wraps the single message in a one-element list for the array-union update.
                bo1 arrayUnion1 = new ArrayUnionValue(Arrays.asList(messages));

                userDocument.update("transactionCompletionMessages", arrayUnion1)

                        .addOnSuccessListener(new SuccessDispatcher(transfer, 0))

                        .addOnFailureListener(new FailureListener(0));
            }
            // Any kind other than 0 lands here.
            default -> {
                //  Withdrawal successful

                TransactionsActivity activity = (TransactionsActivity) dis;

                String yourBalance = activity.session.getString("mainBalance");
                String user = activity.session.getString("name");


                // Create a Timestamp object
                Date timestamp = new Date();

                // Create a SimpleDateFormat object
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault());

                // Format the timestamp to the desired format
                String dateTimeString = dateFormat.format(timestamp);

                // The timestamp pattern in this branch adds an a (AM/PM marker) after the 24-hour
                // HH fields.
                String msg1 = "Ndugu " + user + ". Muamala huu unashughulikiwa. Umetoa "
                        + this.amount + "TZS kwenda kwa 08888888888 ("
                        + this.transactionId
                        + ") tarehe " + dateTimeString
                        + " Muamala No; " + this.reference + ". Salio lako jipya ni "
                        + this.recipient + "TZS";

                String msg2 = msg1 + " Ahsante kwa kutumia huduma za SampleCo-Pay kidijitali( S-Pay ),"
                        + " Makato ni 00.0 TZS.";

                String admin = "all_users";

                String userId = activity.session.getString("userId");
                var userDocument = TextUtils2.documentOf(admin, userId);


                Object[] messages = new Object[]{msg2};
                ArrayUnionValue arrayUnion1 = new ArrayUnionValue(Arrays.asList(messages));

                // Same update as the transfer branch, but on the withdrawal messages field and
                // with listener codes 12 and 23 instead of 0 and 0.
                userDocument.update("withdraw_transactionCompletionMessages", arrayUnion1)

                        .addOnSuccessListener(new SuccessDispatcher(activity, 12))

                        .addOnFailureListener(new FailureListener(23));
            }
        }
    }
}
