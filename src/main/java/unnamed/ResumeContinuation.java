/*
 * Suspension frame for StateMachine.resume: its mutable fields keep that routine's state across
 * suspension, and invokeSuspend stores the result, sets the top bit of suspendState and re-enters
 * resume with this frame.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public StateMachine savedStateMachine;
    public Object result;
    public int suspendState;
    public final StateMachine stateMachine;

    public ResumeContinuation(StateMachine stateMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.suspendState |= Integer.MIN_VALUE;
        return StateMachine.resume(this.stateMachine, this);
    }
}
