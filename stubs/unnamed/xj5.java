// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class xj5 {
    public void l(long position) {
    }
}
