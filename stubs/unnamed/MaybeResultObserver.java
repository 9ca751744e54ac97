// Stands in for RxJava's MaybeObserver, under its renamed name.
package unnamed;

public interface MaybeResultObserver {
    void onSubscribe(Cancelable2 subscription);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
