/*
 * Continuation that stores the resume result and re-enters Suspender.process with itself, keeping
 * four argument slots, a label and an index.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Step firstArg;
    public SchemaFactory secondArg;
    public Ctx thirdArg;
    public Scope fourthArg;
    public Object result;
    public final Suspender owner;
    public int label;
    public int index;

    public SuspendContinuation(Suspender suspender, ContinuationBase continuationBase) {
        super(continuationBase);
        owner = suspender;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before calling process with two null arguments and this
        // continuation.
        label |= Integer.MIN_VALUE;
        return owner.process(null, null, this);
    }
}
