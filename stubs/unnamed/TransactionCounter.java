// Stand-in for Firestore's counter of transaction ids: the last id given.
package unnamed;

public class TransactionCounter {
    public long lastId;
}
