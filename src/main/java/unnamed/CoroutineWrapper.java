/*
 * Continuation that re-enters the owner's run method with itself, after storing the value it was
 * resumed with.
 */
package unnamed;

public final class CoroutineWrapper extends ContinuationBase {
    public final CoroutineOwner owner;
    public int label;
    public Object result;

    public CoroutineWrapper(CoroutineOwner fragment, ContinuationBase continuation) {
        super(continuation);
        this.owner = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, so run gets back both the flag
        // and the earlier label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
