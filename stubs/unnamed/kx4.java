// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface kx4 {
    Object get();
}
