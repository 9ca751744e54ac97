// Stands in for RxJava's inner observer of MaybeFlatten, under its renamed name.
package unnamed;

public final class InnerMaybeObserver implements MaybeResultObserver {
    public final CallbackMaybeObserver parent;
    public final int kind;

    public InnerMaybeObserver(CallbackMaybeObserver parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Cancelable2 subscription) {
        parent.set(subscription);
    }

    @Override
    public void onSuccess(Object value) {
        ((MaybeResultObserver) parent.downstream).onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        ((MaybeResultObserver) parent.downstream).onError(error);
    }

    @Override
    public void onComplete() {
        ((MaybeResultObserver) parent.downstream).onComplete();
    }
}
