// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ResumeTask {
    public CancelHandler cancelHandler;
    public int intValue;
    public ResumeTask(CancelHandler cancelHandler, int intValue) {
        this.cancelHandler = cancelHandler;
        this.intValue = intValue;
    }
}
