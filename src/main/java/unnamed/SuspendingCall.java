/*
 * Holds the state of a suspended call. On resumption invokeSuspend stores the result, sets the
 * sign bit of state while keeping the lower bits, and calls Assertions.awaitResult again with this
 * object.
 */
package unnamed;

public final class SuspendingCall extends ContinuationBase {
    public boolean flag;
    public BufferedInput flow;
    public Object result;
    public int state;

    public SuspendingCall(ContinuationCallback completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return Assertions.awaitResult(null, null, false, this);
    }
}
