/*
 * Continuation object for SuspendingTask.execute, whose public fields execute can read and write
 * between resumptions.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final SuspendingTask owner;
    public StepState firstStep;
    public StepState secondStep;
    public StepState thirdStep;
    public ScopeHandle scope;
    public Object result;
    public int resumeFlags;

    public SuspendContinuation3(SuspendingTask owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the others, then re-enters execute with this continuation.
        this.resumeFlags |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
