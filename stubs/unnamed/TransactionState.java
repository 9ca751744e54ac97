// Stand-in for the state of Firestore's SQLite transactions: the open transaction's id (-1 when none) and where ids come from.
package unnamed;

public class TransactionState {
    public long currentTransactionId = -1L;
    public Object idSource = new TransactionCounter();
}
