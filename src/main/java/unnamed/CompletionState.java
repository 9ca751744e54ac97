/*
 * Pairs a Throwable cause with an int handled flag that HANDLED_UPDATER can change atomically. The
 * constructor sets the flag to 1 or 0 from b, and toString shows the runtime class name with the
 * cause.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletionState
{
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER;
    public final Throwable cause;
    // Looked up by name through HANDLED_UPDATER.
    private volatile int _handled$volatile;
    
    static {
        // newUpdater throws at class initialization if the named field is missing or is not a
        // volatile int.
        HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletionState.class, "_handled$volatile");
    }
    
    public CompletionState(final Throwable cause, final boolean b) {
        this.cause = cause;
        this._handled$volatile = (b ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
