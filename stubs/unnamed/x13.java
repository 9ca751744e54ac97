// Stand-in for RxJava's MaybeObserver, under its renamed name: c is onSubscribe and a is onComplete.
package unnamed;

public interface x13 {
    void c(Cancelable2 subscription);

    void onSuccess(Object value);

    void a();

    void onError(Throwable error);
}
