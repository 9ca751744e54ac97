// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface wp9 {
    void c();
}
