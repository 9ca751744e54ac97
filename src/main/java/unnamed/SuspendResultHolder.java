/*
 * Continuation frame that, on resumption, stores the incoming value in result, flags state, and
 * calls ContinuationOwner.resume with its owner and itself. That call's return value is passed
 * straight back.
 */
package unnamed;

import java.io.FileInputStream;

public final class SuspendResultHolder extends ContinuationBase {
    public final ContinuationOwner owner;

    public SuspendResultHolder(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object e) {
        result = e;
        // Setting bit 31 makes state negative while leaving its lower bits unchanged.
        state |= 0x80000000;
        return ContinuationOwner.resume(owner, this);
    }

    public Object data;
    public FileInputStream stream;
    public Object result;
    public int state;
}
