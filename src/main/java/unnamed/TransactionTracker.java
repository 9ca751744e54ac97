/*
 * Tracks the owner's open SQLite transaction id. onBegin requires that no transaction is open (-1)
 * and assigns the next counter value, onCommit requires an open one and resets the id to -1, and
 * onRollback changes nothing.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionTracker implements SQLiteTransactionListener {
    public final TransactionOwner owner;

    public TransactionTracker(TransactionOwner listener) {
        this.owner = listener;
    }

    @Override
    public final void onBegin() {
        TransactionState state = this.owner.transactionState;
        Conditions.checkState(state.currentTransactionId == -1L, "Starting a transaction without committing the previous one");
        // Takes the next id from the shared counter
        state.currentTransactionId = ((TransactionCounter) state.idSource).lastId += 1L;
    }

    @Override
    public final void onCommit() {
        TransactionState state = this.owner.transactionState;
        Conditions.checkState(state.currentTransactionId != -1L, "Committing a transaction without having started one");
        state.currentTransactionId = -1L;
    }

    @Override
    public final void onRollback() {
    }
}
