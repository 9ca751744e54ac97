// Stand-in for Kotlin's SuspendLambda (a suspending lambda's body and its completion), under a renamed name.
package unnamed;

public class SuspendBlock implements ContinuationCallback {
    public final int arity;
    public final ContinuationCallback completion;
    // What the lambda captured, or null.
    public final Object receiver;

    public SuspendBlock(int arity, ContinuationCallback completion) {
        this(null, completion, arity);
    }

    public SuspendBlock(Object receiver, ContinuationCallback completion, int arity) {
        this.receiver = receiver;
        this.completion = completion;
        this.arity = arity;
    }

    /** Makes a fresh copy of the lambda bound to value and completion; each lambda gives its own. */
    public ContinuationCallback create(Object value, ContinuationCallback completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Object invoke(Object value, Object completion) {
        return ((SuspendBlock) create(value, (ContinuationCallback) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    /** Runs the body; a body with nothing to do completes with Unit. */
    public Object invokeSuspend(Object result) {
        return UnitValue.INSTANCE;
    }
}
