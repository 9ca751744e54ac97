/*
 * Continuation that records the resumed value and then calls back into its suspending function,
 * passing itself so the function can pick up where it stopped.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {

    /**
     * State word for the function; its high bit is set whenever this continuation resumes.
     */
    public int labelBits;

    public final SuspendingTask function;

    public Object result;

    public SuspendingTask resultHolder;

    public SuspendContinuation6(SuspendingTask function, ContinuationBase completion) {
        super(completion);

        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        result = param;
        // flags the call as a resumption of this continuation
        labelBits |= 0x80000000;
        // The null first argument and this continuation together let the function recover its
        // state from the fields here.
        return function.execute(null, this);
    }
}
