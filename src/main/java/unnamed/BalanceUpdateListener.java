/*
 * Finishes a withdrawal once the balance-credit task succeeds. It ignores the task's result,
 * toasts the amount added and reloads the withdraw transactions on the same TransactionsActivity.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import tellalin.malipo.activities.TransactionsActivity;

/** The agent's balance was credited with the withdrawn amount: the withdrawal is complete. */
public final class BalanceUpdateListener implements OnSuccessListener {
    public final TransactionsActivity activity;
    public final double addedAmount;

    public BalanceUpdateListener(TransactionsActivity activity, double addedAmount) {
        this.activity = activity;
        this.addedAmount = addedAmount;
    }

    @Override
    public final void onSuccess(Object result) {
        // The amount is a double, so concatenation prints a decimal: 5000 shows as "Withdrawal of
        // 5000.0 TZS completed".
        Toast.makeText(this.activity, "Withdrawal of " + this.addedAmount + " TZS completed", Toast.LENGTH_SHORT).show();
        this.activity.loadWithdrawTransactions();
    }
}
