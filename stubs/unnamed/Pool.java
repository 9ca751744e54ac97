// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface Pool<T> {
    default boolean release(Object t) {
        return false;
    }
    Object acquire();
}
