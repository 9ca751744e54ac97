// Stands in for RxJava's Disposable, under another of its names.
package unnamed;

public interface Cancelable2 {
    default void cancel() {
    }

    default void dispose() {
    }
}
