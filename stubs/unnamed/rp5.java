// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class rp5 {
    public static rp5 e;
    public boolean b() {
        return false;
    }
    public static RuntimeException a() {
        return null;
    }
}
