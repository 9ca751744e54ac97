/*
 * Continuation frame that stores the value it is resumed with and re-enters its owning
 * StateMachine's execute, passing itself.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public final StateMachine owner;
    public Object result;
    public int state;

    public ContinuationState(StateMachine stateMachine, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and leaves the lower bits unchanged before handing this frame
        // back to the owner.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
