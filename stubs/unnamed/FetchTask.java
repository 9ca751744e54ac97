// Stand-in for a piece of gRPC.
package unnamed;

public class FetchTask {
    public AsyncTaskRunner asyncTaskRunner;
    public TransactionRecord transactionRecord;
    public FetchRequest fetchRequest;
    public Deferred deferred;
    public int intValue;

    public FetchTask(AsyncTaskRunner asyncTaskRunner, TransactionRecord transactionRecord, FetchRequest fetchRequest, Deferred deferred, int intValue) {
        this.asyncTaskRunner = asyncTaskRunner;
        this.transactionRecord = transactionRecord;
        this.fetchRequest = fetchRequest;
        this.deferred = deferred;
        this.intValue = intValue;
    }
}
