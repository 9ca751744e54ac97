// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface Pool<T> {
    boolean release(T t);

    T acquire();
}
