/*
 * Continuation wrapper that keeps a per-thread snapshot pairing an execution context with saved
 * state, so a context change made around resumption can be put back. updateThreadContext records
 * the pair and sets threadLocalIsSet. restoreThreadContext, also reached through releaseContext,
 * restores from the snapshot and clears it. afterResume clears any pending snapshot, updates the
 * delegate's context, resumes the delegate, and afterwards restores the old value unless the
 * instance found for it reports its snapshot already consumed.
 */
package unnamed;

public final class ThreadLocalCoroutine extends ScopedContinuationBase {

    public final ThreadLocal threadState = new ThreadLocal<>();

    /**
     * Set once by updateThreadContext and never reset; until then the thread-local is not
     * consulted at all.
     */
    private volatile boolean threadLocalIsSet;

    public ThreadLocalCoroutine(ResumableContinuation continuation, ExecutionContext context) {
        // EmptyContext.INSTANCE is added only when missing, so the parent always receives a
        // context that holds it.
        super(continuation, context.get(EmptyContext.INSTANCE) == null ? context.plus(EmptyContext.INSTANCE) : context);
        // Only when the interceptor is not a DispatcherBase: the context is updated and
        // immediately restored, and the returned state is saved as this thread's snapshot.
        if (!(continuation.getContext().get(InterceptorKey.KEY) instanceof DispatcherBase)) {
            Object state = ThreadContexts.update(context, null);
            ThreadContexts.restore(context, state);
            updateThreadContext(context, state);
        }
    }

    @Override
    public final void releaseContext() {
        restoreThreadContext();
    }

    public final boolean isThreadContextRestored() {
        boolean z = false;
        // Returns false only when a snapshot was recorded but is gone from this thread, meaning it
        // was already restored; in every case the entry is removed.
        if (this.threadLocalIsSet && this.threadState.get() == null) {
            z = true;
        }
        this.threadState.remove();
        return !z;
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            ValuePair snapshot = (ValuePair) this.threadState.get();
            // A null snapshot means this thread stored none or it was already cleared.
            if (snapshot != null) {
                ThreadContexts.restore((ExecutionContext) snapshot.first, snapshot.second);
            }
            this.threadState.remove();
        }
    }

    public final void updateThreadContext(ExecutionContext context, Object state) {
        this.threadLocalIsSet = true;
        this.threadState.set(new ValuePair(context, state));
    }

    @Override
    public final void afterResume(Object state) {
        restoreThreadContext();
        Object result = Preconditions2.unwrap(state);
        ResumableContinuation delegate = this.delegate;
        ExecutionContext context = delegate.getContext();
        Object oldValue = ThreadContexts.update(context, null);
        // When the update returns NO_ELEMENTS no instance is looked up, and the finally block
        // restores unconditionally.
        ThreadLocalCoroutine undispatched = oldValue != ThreadContexts.NO_ELEMENTS ? KeyEncoder.threadLocalFor(delegate, context, oldValue) : null;
        try {
            delegate.resumeWith(result);
        } finally {
            if (undispatched == null || undispatched.isThreadContextRestored()) {
                ThreadContexts.restore(context, oldValue);
            }
        }
    }
}
