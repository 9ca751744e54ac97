// Stand-in for RxJava's empty (already disposed) Disposable, under its renamed name.
package unnamed;

public enum uf1 implements Cancelable2 {
    INSTANCE
}
