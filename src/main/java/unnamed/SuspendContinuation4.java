/*
 * Continuation frame for a suspending call on its owner. Resuming stores the result, sets the high
 * bit of label while keeping its low bits, and calls owner.execute again with null arguments and
 * this frame, which carries the saved state.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public PendingValue stateB;
    public final SuspendTarget owner;
    public SavedFrame stateA;
    public int label;
    public Object result;

    public SuspendContinuation4(SuspendTarget owner, ContinuationBase r) {
        super(r);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }

}
