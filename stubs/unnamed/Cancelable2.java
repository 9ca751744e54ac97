// Stands in for a renamed piece of a bundled library.
package unnamed;

public interface Cancelable2 {
    default Object cancel(Object... args) {
        return null;
    }

    default Object dispose(Object... args) {
        return null;
    }
}
