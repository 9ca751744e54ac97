package unnamed;

import tellalin.malipo.activities.TransactionsActivity;

/** kind 2: ends the withdrawal wait, so the complete button can be pressed again. */
public final class TransactionsCallback implements Runnable {
    public final TransactionsActivity activity;
    public final int kind;

    public TransactionsCallback(TransactionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.loading = false;
        activity.completeButton.setEnabled(true);
    }
}
