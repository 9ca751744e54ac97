/*
 * Suspension frame for ResumableStateMachine.resume: savedStateMachine, savedValue and
 * suspendState keep that routine's state across suspension, and invokeSuspend stores the result,
 * sets the top bit of suspendState and re-enters resume with this frame.
 */
package unnamed;

public final class SuspendResumeContinuation extends ContinuationBase {
    public ResumableStateMachine savedStateMachine;
    public int savedValue;
    public Object result;
    public int suspendState;
    public final ResumableStateMachine stateMachine;

    public SuspendResumeContinuation(ResumableStateMachine resumableStateMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.stateMachine = resumableStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.suspendState |= Integer.MIN_VALUE;
        return ResumableStateMachine.resume(this.stateMachine, this);
    }
}
