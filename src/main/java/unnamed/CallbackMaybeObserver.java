/*
 * Acts as one of two Maybe-style observers, chosen by mode. Mode 0, from the no-argument
 * constructor, is a terminal consumer: it keeps its subscription in the inherited AtomicReference
 * and marks itself disposed on each terminal signal. It also sends callback failures to
 * ErrorReporter. Mode 1 maps each success value through a MapperFunction to a new
 * MaybeResultSource and subscribes an InnerMaybeObserver to it. It forwards subscription,
 * completion and errors to the downstream observer. Cancelling goes through CancelHelper on the
 * reference in both modes, and mode 1 also cancels upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackMaybeObserver extends AtomicReference implements MaybeResultObserver, Cancelable2 {
    public final int mode;
    /**
     * In mode 1 this is the observer that receives results. In mode 0 it is set from
     * DefaultComponents and is treated as the success callback.
     */
    public final Object downstream;
    /**
     * In mode 1 this is the mapper; in mode 0 it is the error callback.
     */
    public final Object handler;
    /**
     * In mode 1 this is the subscription stored by onSubscribe, and it is null until then. In mode
     * 0 it is the completion callback.
     */
    public Object upstream;

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                // The observer is marked disposed before the callback is touched. A throwable from
                // the callback is reported after fatal errors are rethrown; it is not propagated.
                lazySet(CancelHelper.DISPOSED);
                try {
                    ((CompleteCallback) upstream).getClass();
                } catch (Throwable th) {
                    FatalErrors.throwIfFatal(th);
                    ErrorReporter.report(th);
                }
                break;
            default:
                ((MaybeResultObserver) downstream).onComplete();
                break;
        }
    }

    @Override
    public final void onSubscribe(Cancelable2 cancelable2) {
        switch (mode) {
            case 0:
                // Mode 0 keeps its subscription in the atomic reference itself, not in upstream.
                CancelHelper.setOnce(this, cancelable2);
                break;
            default:
                // The subscription is stored, and this observer passed downstream as the
                // cancellable, only when CancelHelper.validate accepts the pair.
                if (CancelHelper.validate((Cancelable2) upstream, cancelable2)) {
                    upstream = cancelable2;
                    ((MaybeResultObserver) downstream).onSubscribe(this);
                    break;
                }
                break;
        }
    }

    @Override
    public final void cancel() {
        switch (mode) {
            case 0:
                CancelHelper.cancel(this);
                break;
            default:
                CancelHelper.cancel(this);
                ((Cancelable2) upstream).cancel();
                break;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (mode) {
            case 0:
                lazySet(CancelHelper.DISPOSED);
                try {
                    ((ErrorCallback) handler).accept(th);
                } catch (Throwable th2) {
                    FatalErrors.throwIfFatal(th2);
                    // The original error and the callback's own failure are reported together as
                    // one CompositeError, so neither is lost.
                    ErrorReporter.report(new CompositeError(th, th2));
                }
                break;
            default:
                ((MaybeResultObserver) downstream).onError(th);
                break;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                lazySet(CancelHelper.DISPOSED);
                try {
                    ((SuccessCallback) downstream).getClass();
                } catch (Throwable th) {
                    FatalErrors.throwIfFatal(th);
                    ErrorReporter.report(th);
                }
                break;
            default:
                MaybeResultSource source;
                MaybeResultObserver observer = (MaybeResultObserver) downstream;
                try {
                    Object result = ((MapperFunction) handler).apply(obj);
                    // A null mapper result is rejected here. Any exception from mapping or from
                    // this check goes to the downstream onError and ends the call.
                    NullChecks.requireNonNull(result, "The mapper returned a null MaybeSource");
                    source = (MaybeResultSource) result;
                } catch (Exception e) {
                    FatalErrors.throwIfFatal(e);
                    observer.onError(e);
                    return;
                }
                // The mapped source is subscribed only if this observer has not been cancelled in
                // the meantime. The inner observer gets this as its parent.
                if (!CancelHelper.isCancelled((Cancelable2) get())) {
                    source.subscribe(new InnerMaybeObserver(this, 14));
                }
                break;
        }
    }

    public CallbackMaybeObserver() {
        this.mode = 0;
        downstream = DefaultComponents.defaultDecoder;
        handler = DefaultComponents.defaultReader;
        upstream = DefaultComponents.defaultScheduler;
    }

    public CallbackMaybeObserver(MaybeResultObserver observer, MapperFunction mapper) {
        this.mode = 1;
        this.downstream = observer;
        this.handler = mapper;
    }
}
