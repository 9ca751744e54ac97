// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ResumeTask {
    public CancelHandler cancelHandler;
    public int intValue;
    public ContinuationHolder holder;
    public ContinuationWrapper2 owner;
    public ResumeTask(ContinuationHolder holder, ContinuationWrapper2 owner) {
        this.holder = holder;
        this.owner = owner;
    }
    public ResumeTask(CancelHandler cancelHandler, int intValue) {
        this.cancelHandler = cancelHandler;
        this.intValue = intValue;
    }
}
