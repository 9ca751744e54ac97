/*
 * Handles the transactions screen's buttons. The first three kinds only start another screen. The
 * default kind checks the amount field and locks the screen by setting loading and disabling the
 * complete button. It then reads the user's document from all_users and hands the amount to
 * TransactionSuccessListener. Whatever the read's outcome, activity.transactionsCallback is posted
 * to run 12 seconds later.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.firestore.FirebaseFirestore;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.TransactionsActivity;
import tellalin.malipo.activities.VoucherActivity;
import tellalin.malipo.activities.WalletWithdrawActivity;

/**
 * kind 0 opens the vouchers, 1 the transfer screen, 2 the mobile-money withdrawal; any other
 * kind withdraws the entered amount from the wallet.
 */
public final class TransactionsClickListener implements View.OnClickListener {
    public final TransactionsActivity activity;
    public final int kind;

    public TransactionsClickListener(TransactionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TransactionsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, VoucherActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, AmountTransfer.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, WalletWithdrawActivity.class));
                break;
            default:
                // A press while a withdrawal is in flight is ignored, so one tap cannot submit
                // twice.
                if (activity.loading) return;
                String text = activity.amountInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(activity, "Please enter the amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // E.g. "2500" parses to 2500.0. "abc" fails here, and "0" or "-5" parse but are
                // refused below, with the same toast.
                double amount;
                try {
                    amount = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, "Invalid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount <= 0) {
                    Toast.makeText(activity, "Invalid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The lock is set before the read starts, so a second tap in between is rejected
                // by the loading check above.
                activity.loading = true;
                activity.completeButton.setEnabled(false);
                String userId = activity.session.getString("userId");
                TextUtils2.loadDocument(FirebaseFirestore.getInstance(), "all_users", userId)
                        .addOnSuccessListener(new TransactionSuccessListener(activity, amount, userId, amount, userId))
                        .addOnFailureListener(new FailureListener(23));
                // new Handler() binds to the click's main-thread looper; the 12000 ms delay counts
                // from the press, not from the read's answer.
                new Handler().postDelayed(activity.transactionsCallback, 12000L);
                break;
        }
    }
}
