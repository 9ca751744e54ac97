/*
 * Holds the suspension state for SuspendWorker.execute. On resume it stores the incoming result,
 * sets the sign bit of label and re-enters execute with itself as the continuation. holder can
 * carry a worker across suspensions.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public int label;
    public final SuspendWorker owner;
    public SuspendWorker holder;
    public Object result;

    public SuspendStateMachine(SuspendWorker owner, ContinuationCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return SuspendWorker.execute(this.owner, null, this);
    }
}
