// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class rp5 {
    public static boolean e;
    public static RuntimeException a() {
        return null;
    }
}
