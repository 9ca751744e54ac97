// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface y74 {
    void handle(e84 writer);
}
