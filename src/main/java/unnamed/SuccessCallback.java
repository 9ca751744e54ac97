/*
 * Handles successful Firestore tasks for many activities, with mode choosing the branch and target
 * supplying the object it works on. Snapshot modes 0, 4, 6, 9 and 10 read mainBalance and
 * sportBonus from a document, save both in the activity's session and show the balance. Reward
 * modes 2, 3, 5, 7, 8 and the default run after a write with no result: they show the rewarded
 * amount, reload the activity's data, reset totalPurchases for the user and attach further
 * listeners to that update. Mode 1 clears a chat input field.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.ChatActivity;
import tellalin.malipo.activities.HalotelActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.ScannerActivity;
import tellalin.malipo.activities.TigoActivity;
import tellalin.malipo.activities.TransactionsActivity;
import tellalin.malipo.activities.TtclActivity;
import tellalin.malipo.activities.VodacomActivity;
import tellalin.malipo.activities.VoucherActivity;
import tellalin.malipo.activities.WakalaActivity;
import tellalin.malipo.activities.ZantelActivity;

public final class SuccessCallback implements OnSuccessListener {
    /**
     * Picks the branch in onSuccess; the creator must pair it with a matching target and task,
     * since each branch casts both and a mismatch throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public SuccessCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onSuccess(Object response) {
        switch (this.mode) {
            // Catches every mode not listed, for example 11 or -1, and treats it as a reward
            // branch whose target is a RewardRequest.
            default: {
                Void result = (Void) response;
                // data bundles the activity, the rewarded amount and the user id that this branch
                // reads.
                final RewardRequest data = (RewardRequest) this.target;
                final ZantelActivity activity = (ZantelActivity) data.activity;

                // No separators are added, so an amount of 500 shows the prefix directly followed
                // by 500TZS.
                Toast.makeText(activity, "Umezawadiwa shilingi" + data.amount + "TZS", Toast.LENGTH_SHORT).show();

                int defValue = ZantelActivity.zantelDefaultMode;

                // The activity reloads its data right after the toast, before the statistics
                // update is issued.
                activity.loadUserProfile();

                final String uid = data.userId;

                // Sets totalPurchases to 0 in RewardUserPurchaseStatistics under the user's id;
                // success passes the activity and uid on to the next listener, and failure is
                // logged by FailureLogger.
                Database.document("RewardUserPurchaseStatistics", uid)
                        .update("totalPurchases", 0)
                        .addOnSuccessListener(new PurchaseStatsListener3(activity, uid, 1))
                        .addOnFailureListener(new FailureLogger(6));

                return;
            }
            case 1: {
                DocumentReference document = (DocumentReference) response;
                // The returned reference is only cast, never read; clearing the field leaves the
                // input empty for the next message.
                final ChatActivity activity = (ChatActivity) this.target;

                activity.messageInput.setText("");
                Log.d("ChatActivity", "Message sent successfully");
                return;
            }
            case 4: {
                DocumentSnapshot data = (DocumentSnapshot) response;
                final ScannerActivity activity = (ScannerActivity) this.target;

                // A missing document only logs, leaving the stored balances and the shown text as
                // they were.
                if (!data.exists()) {
                    Log.e("ContentValues", "Document does not exist");
                    return;
                }

                // Values are read as strings and stored unparsed, so whatever format the document
                // holds reaches the session.
                final String mainBalanceString = data.getString("mainBalance");
                // sportBonus may be null and is saved as is; only a null mainBalance stops the
                // update.
                final String sportBonusString = data.getString("sportBonus");

                if (mainBalanceString == null) {
                    Log.e("ContentValues", "Main balance string is null");
                    return;
                }

                try {
                    // Both values reach the session before the label changes; for example,
                    // mainBalance "1500" shows "Balance: 1500 TZS".
                    activity.session.save("mainBalance", mainBalanceString);
                    activity.session.save("sportBonus", sportBonusString);
                    activity.balanceText.setText("Balance: " + mainBalanceString + " TZS");
                } catch (NumberFormatException e) {
                    Log.e("ContentValues", "Error parsing main balance string to double", e);
                }
                return;
            }
            // Same checks and updates as mode 4, applied to the AmountTransfer activity.
            case 0: {
                DocumentSnapshot document = (DocumentSnapshot) response;
                final AmountTransfer activity = (AmountTransfer) this.target;

                if (!document.exists()) {
                    Log.e("ContentValues", "Document does not exist");
                    return;
                }

                final String mainBalanceString = document.getString("mainBalance");
                final String sportBonusString = document.getString("sportBonus");

                if (mainBalanceString == null) {
                    Log.e("ContentValues", "Main balance string is null");
                    return;
                }

                try {
                    activity.session.save("mainBalance", mainBalanceString);
                    activity.session.save("sportBonus", sportBonusString);
                    activity.balanceText.setText("Balance: " + mainBalanceString + " TZS");
                } catch (NumberFormatException e) {
                    Log.e("ContentValues", "Error parsing main balance string to double", e);
                }
                return;
            }
            case 9: {
                DocumentSnapshot document = (DocumentSnapshot) response;
                final VoucherActivity activity = (VoucherActivity) this.target;

                // Same rules as modes 0 and 4, written as nested checks: no document or a null
                // mainBalance only logs.
                if (document.exists()) {
                    final String mainBalanceString = document.getString("mainBalance");
                    final String sportBonusString = document.getString("sportBonus");

                    if (mainBalanceString != null) {
                        try {
                            // This activity keeps its session in userSession and its label in
                            // mainBalanceText.
                            activity.userSession.save("mainBalance", mainBalanceString);
                            activity.userSession.save("sportBonus", sportBonusString);
                            activity.mainBalanceText.setText("Balance: " + mainBalanceString + " TZS");
                        } catch (NumberFormatException e) {
                            Log.e("ContentValues", "Error parsing main balance string to double", e);
                        }
                    } else {
                        Log.e("ContentValues", "Main balance string is null");
                    }
                } else {
                    Log.e("ContentValues", "Document does not exist");
                }
                return;
            }
            // Reward branch like the default, but the activity reloads its balance and failures go
            // to FailureLogger with a different argument.
            case 8: {
                Void result = (Void) response;
                final RewardRequest data = (RewardRequest) this.target;
                final VodacomActivity activity = (VodacomActivity) data.activity;

                Toast.makeText(activity, "Umezawadiwa shilingi" + data.amount + "TZS", Toast.LENGTH_SHORT).show();

                int defValue = VodacomActivity.DEFAULT_STATE;

                activity.loadUserBalance();

                final String uid = data.userId;

                Database.document("RewardUserPurchaseStatistics", uid)
                        .update("totalPurchases", 0)
                        .addOnSuccessListener(new VodacomPurchaseStatsListener(activity, uid, 1))
                        .addOnFailureListener(new FailureLogger(1));

                return;
            }
            // Reward branch; the activity reloads through loadUser, and update failures go to
            // FailureListener.
            case 7: {
                Void result = (Void) response;
                final RewardRequest data = (RewardRequest) this.target;
                final TtclActivity activity = (TtclActivity) data.activity;

                Toast.makeText(activity, "Umezawadiwa shilingi" + data.amount + "TZS", Toast.LENGTH_SHORT).show();

                int defValue = TtclActivity.MODE_ALL;

                activity.loadUser();

                final String uid = data.userId;

                Database.document("RewardUserPurchaseStatistics", uid)
                        .update("totalPurchases", 0)
                        .addOnSuccessListener((new PurchaseStatsListener6(activity, uid, 1)))
                        .addOnFailureListener(new FailureListener(26));

                return;
            }
            // Reward branch with the same toast, reload and statistics reset as the default.
            case 5: {
                Void result = (Void) response;
                final RewardRequest data = (RewardRequest) this.target;
                final TigoActivity activity = (TigoActivity) data.activity;

                Toast.makeText(activity, "Umezawadiwa shilingi" + data.amount + "TZS", Toast.LENGTH_SHORT).show();

                int defValue = TigoActivity.DEFAULT_VALUE;

                activity.loadUserProfile();

                final String uid = data.userId;

                Database.document("RewardUserPurchaseStatistics", uid)
                        .update("totalPurchases", 0)
                        .addOnSuccessListener(new TigoPurchaseStatsListener(activity, uid, 1))
                        .addOnFailureListener(new FailureListener(18));

                return;
            }
            // Same snapshot checks as mode 9, but the label gets no prefix: mainBalance "1500"
            // shows "1500 TZS".
            case 6: {
                DocumentSnapshot document = (DocumentSnapshot) response;
                final TransactionsActivity activity = (TransactionsActivity) this.target;

                if (document.exists()) {
                    final String mainBalanceString = document.getString("mainBalance");
                    final String sportBonusString = document.getString("sportBonus");

                    if (mainBalanceString != null) {
                        try {
                            // Session saves come before the label update, as in the other snapshot
                            // branches.
                            activity.session.save("mainBalance", mainBalanceString);
                            activity.session.save("sportBonus", sportBonusString);
                            activity.mainBalanceText.setText(mainBalanceString.concat(" TZS"));
                        } catch (NumberFormatException e) {
                            Log.e("ContentValues", "Error parsing main balance string to double", e);
                        }
                    } else {
                        Log.e("ContentValues", "Main balance string is null");
                    }
                } else {
                    Log.e("ContentValues", "Document does not exist");
                }
                return;
            }
            // Same snapshot handling as mode 9 for WakalaActivity, including the "Balance: "
            // prefix.
            case 10: {
                DocumentSnapshot data = (DocumentSnapshot) response;
                final WakalaActivity activity = (WakalaActivity) this.target;

                if (data.exists()) {
                    final String mainBalanceString = data.getString("mainBalance");
                    final String sportBonusString = data.getString("sportBonus");

                    if (mainBalanceString != null) {
                        try {
                            activity.userSession.save("mainBalance", mainBalanceString);
                            activity.userSession.save("sportBonus", sportBonusString);
                            activity.mainBalanceText.setText("Balance: " + mainBalanceString + " TZS");
                        } catch (NumberFormatException e) {
                            Log.e("ContentValues", "Error parsing main balance string to double", e);
                        }
                    } else {
                        Log.e("ContentValues", "Main balance string is null");
                    }
                } else {
                    Log.e("ContentValues", "Document does not exist");
                }
                return;
            }
            // Reward branch; here the statistics listener is created first and then attached to
            // the update.
            case 3: {
                Void result = (Void) response;
                final RewardRequest data = (RewardRequest) this.target;
                final PurchaseVoucher activity = (PurchaseVoucher) data.activity;

                Toast.makeText(activity, "Umezawadiwa shilingi" + data.amount + "TZS", Toast.LENGTH_SHORT).show();

                int defValue = PurchaseVoucher.DEFAULT_VALUE;
                // loadUsers runs before the update is issued, as in every reward branch.
                activity.loadUsers();

                final String uid = data.userId;
                final PurchaseStatsListener7 ls = new PurchaseStatsListener7(activity, uid, 1);

                Database.document("RewardUserPurchaseStatistics", uid)
                        .update("totalPurchases", 0)
                        .addOnSuccessListener(ls)
                        .addOnFailureListener(new FailureListener(12));
                return;
            }
            // Reward branch; the reload is loadAllUsers, and update failures go to
            // FailureListener.
            case 2: {
                Void result = (Void) response;
                final RewardRequest data = (RewardRequest) this.target;
                final HalotelActivity activity = (HalotelActivity) data.activity;

                Toast.makeText(activity, "Umezawadiwa shilingi" + data.amount + "TZS", Toast.LENGTH_SHORT).show();

                int defValue = HalotelActivity.DEFAULT_FLAG;
                activity.loadAllUsers();

                final String uid = data.userId;
                final PurchaseStatsListener5 ls = new PurchaseStatsListener5(activity, uid, 1);

                Database.document("RewardUserPurchaseStatistics", uid)
                        .update("totalPurchases", 0)
                        .addOnSuccessListener(ls)
                        .addOnFailureListener(new FailureListener(6));
                return;
            }
        }
    }
}
