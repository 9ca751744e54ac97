// Stand-in for a piece of a bundled library.
package unnamed;

public interface gm1 {
    Object get();
}
