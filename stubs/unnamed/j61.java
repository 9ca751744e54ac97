// Stands in for RxJava's DisposableHelper, under its renamed name.
package unnamed;

public enum j61 implements Cancelable2, g61 {
    DISPOSED;

    // Sets the first subscription; a second one is disposed and refused.
    public static boolean f(Cancelable2 current, Cancelable2 next) {
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        if (current != null) {
            next.dispose();
            return false;
        }
        return true;
    }

    public void dispose() {
    }

    public void d() {
    }

    public void cancel() {
    }

    public boolean isDisposed() {
        return true;
    }
}
