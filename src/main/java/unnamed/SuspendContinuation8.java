/*
 * Resume state for SuspendingTask.execute. On resume it stores the result, sets the label's top
 * bit, and calls execute again with this continuation.
 */
package unnamed;

import java.io.IOException;

public final class SuspendContinuation8 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendContinuation8(SuspendingTask owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
