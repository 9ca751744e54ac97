// Stands in for RxJava's DisposableHelper, under another of its names.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CancelHelper {
    public static final Cancelable2 DISPOSED = new Cancelable2() {
    };

    public static boolean isCancelled(Cancelable2 value) {
        return value == DISPOSED;
    }

    /**
     * RxJava also reports a null next, or a second one, to RxJavaPlugins.onError; this stub only
     * returns false.
     */
    public static boolean validate(Cancelable2 current, Cancelable2 next) {
        if (next == null) return false;
        if (current != null) {
            next.cancel();
            return false;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference field, Cancelable2 value) {
        if (!field.compareAndSet(null, value)) {
            value.cancel();
            return false;
        }
        return true;
    }

    public static boolean cancel(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) ((Cancelable2) current).cancel();
                return true;
            }
        }
        return false;
    }
}
