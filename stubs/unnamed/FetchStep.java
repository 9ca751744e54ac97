// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class FetchStep {
    public AdFetchTask adFetchTask;
    public TransactionRecord transactionRecord;
    public RequestContext requestContext;
    public SwitchedFunction switchedFunction;
    public int intValue;

    public FetchStep(AdFetchTask adFetchTask, TransactionRecord transactionRecord, RequestContext requestContext, SwitchedFunction switchedFunction, int intValue) {
        this.adFetchTask = adFetchTask;
        this.transactionRecord = transactionRecord;
        this.requestContext = requestContext;
        this.switchedFunction = switchedFunction;
        this.intValue = intValue;
    }
}
