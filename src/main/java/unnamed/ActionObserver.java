/*
 * Adapts upstream callbacks for a target, with kind choosing the mapping. Kind 0 passes completion
 * and errors to an x13 target. Kind 1 reports success as FALSE and completion as TRUE to an x13
 * target, and other kinds do the same to an eo4 target. c must run first: it stores the upstream
 * handle and hands this object to the target, which can then dispose it. Kinds other than 1
 * replace upstream with j61.DISPOSED once a terminal call or dispose arrives.
 */
package unnamed;

public final class ActionObserver implements rf0, Cancelable2, x13 {

    public final int kind;
    public final Object target;

    /**
     * Null until c accepts a handle; dispose calls through it, so c must come before dispose.
     */
    public Cancelable2 upstream;

    public ActionObserver(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.upstream.dispose();
                // Later reads see j61.DISPOSED here; kind 1 skips this and keeps the original
                // handle.
                this.upstream = j61.DISPOSED;
                break;

            case 1:
                this.upstream.dispose();
                break;

            default:
                this.upstream.dispose();
                this.upstream = j61.DISPOSED;
                break;
        }
    }

    @Override
    public void onSuccess(Object value) {
        Object observer = this.target;
        switch (this.kind) {
            case 1:
                ((x13) observer).onSuccess(Boolean.FALSE);
                break;

            default:
                this.upstream = j61.DISPOSED;
                ((eo4) observer).onSuccess(Boolean.FALSE);
                break;
        }
    }

    @Override
    public final void a() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                this.upstream = j61.DISPOSED;
                ((x13) target).a();
                break;

            case 1:
                ((x13) target).onSuccess(Boolean.TRUE);
                break;

            default:
                this.upstream = j61.DISPOSED;
                ((eo4) target).onSuccess(Boolean.TRUE);
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 0:
                this.upstream = j61.DISPOSED;
                ((x13) this.target).onError(error);
                break;

            case 1:
                ((x13) this.target).onError(error);
                break;

            default:
                this.upstream = j61.DISPOSED;
                ((eo4) this.target).onError(error);
                break;
        }
    }

    @Override
    public final void c(Cancelable2 subscription) {
        Cancelable2 upstream = this.upstream;
        switch (this.kind) {
            case 0:
                // The handle is stored and passed on only when j61.f accepts it against the
                // current upstream; otherwise nothing reaches the target.
                if (j61.f(upstream, subscription)) {
                    this.upstream = subscription;
                    ((x13) this.target).c(this);
                }
                break;

            case 1:
                if (j61.f(upstream, subscription)) {
                    this.upstream = subscription;
                    ((x13) this.target).c(this);
                }
                break;

            default:
                if (j61.f(upstream, subscription)) {
                    this.upstream = subscription;
                    ((eo4) this.target).c(this);
                }
                break;
        }
    }
}
