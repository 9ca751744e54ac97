/*
 * A continuation that stores the resumed value and passes itself to its SuspendOwner's resume
 * method.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationBase {
    public int label;

    public Object result;
    public final SuspendOwner suspendOwner;

    public SuspendLambdaState(SuspendOwner suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.suspendOwner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit of label and leaves the low 31 bits
        // untouched before resume reads this state.
        this.label |= Integer.MIN_VALUE;
        return this.suspendOwner.resume(this);
    }
}
