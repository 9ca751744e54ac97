// Stands in for a renamed piece of a bundled library.
package unnamed;

public interface ComponentProvider {
    default Object reportFuture(Object... args) {
        return null;
    }

    default Object track(Object... args) {
        return null;
    }
}
