// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class CancelHandler {
    public int intValue;
    public ContinuationHolder continuationHolder;
    public ContinuationWrapper2 continuationWrapper2;

    public CancelHandler(int intValue, ContinuationHolder continuationHolder, ContinuationWrapper2 continuationWrapper2) {
        this.intValue = intValue;
        this.continuationHolder = continuationHolder;
        this.continuationWrapper2 = continuationWrapper2;
    }

    public CancelHandler() {
    }
}
