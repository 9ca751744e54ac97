/*
 * Suspension frame for AudioRouteState.step: its mutable fields are kept for that routine across
 * suspension, and invokeSuspend stores the result, sets the top bit of suspendState and re-enters
 * step with this frame, passing null and 0 for the other arguments.
 */
package unnamed;

public final class StepContinuation extends ContinuationBase {
    public int count;
    public int index;
    public String name;
    public String[] names;
    public final AudioRouteState owner;
    public Object result;
    public StepSource source;
    public int suspendState;

    public StepContinuation(AudioRouteState audioRouteState, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = audioRouteState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.suspendState |= Integer.MIN_VALUE;
        return AudioRouteState.step(this.owner, null, 0, this);
    }
}
