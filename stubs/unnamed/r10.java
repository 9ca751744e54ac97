// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class r10 {
    public static r10 g(byte[] bytes) {
        return null;
    }
}
