/*
 * A continuation for one suspend function: resuming saves the incoming value and calls that
 * function again with this object. The function can then read result and the dispatcher, scope,
 * index and step fields stored here.
 */
package unnamed;

public final class SuspendCallContinuation2 extends ContinuationBase {
    public final SuspendFunction suspendBlock;
    public Dispatcher dispatcher;
    public Scope scope;
    public int index;
    public int step;
    public Object result;
    public int resumeFlags;

    public SuspendCallContinuation2(SuspendFunction suspendBlock, ContinuationBase continuation) {
        super(continuation);
        this.suspendBlock = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.suspendBlock.call(null, this);
    }
}
