// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class nt4 {
    public static Object n;
}
