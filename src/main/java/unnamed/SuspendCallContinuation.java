/*
 * Kotlin-style continuation for RequestExecutor.execute that keeps its locals across suspensions.
 * On resume it stores the result, marks the label as resumed and re-enters execute with itself.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
    public final RequestExecutor this$0;
    public int resumeCount;
    public CallState callState;
    public int resumeLabelBits;
    public int resumeIndex;
    public Object result;
    public String tag;
    public RequestHandle requestState;

    public SuspendCallContinuation(RequestExecutor owner, ContinuationBase completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells execute that this is a resumption of an existing continuation
        // rather than a new call.
        this.resumeLabelBits |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, this);
    }
}
