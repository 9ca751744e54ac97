// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface pq7 {
    void l0();
    void t0();
}
