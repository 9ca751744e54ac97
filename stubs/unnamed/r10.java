// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class r10 {
    public static Object g(byte[] bytes) {
        return null;
    }
}
