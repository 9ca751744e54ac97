/*
 * Continuation for FlowOps.collect: invokeSuspend stores the resumed result, sets the top bit of
 * state and re-enters collect with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase
{

    public SuspendContinuation2(ContinuationCallback continuationcallback)
    {
        super(continuationcallback);
    }

    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        state |= 0x80000000;
        return FlowOps.collect(null, null, this);
    }

    public Object result;
    public int state;
    public FlowTarget collector;
}
