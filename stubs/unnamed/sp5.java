// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class sp5 {
    public static Object a;
}
