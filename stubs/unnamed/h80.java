// Stand-in for a piece of a bundled library.
package unnamed;

public class h80 extends Exception {
    public static Throwable a() {
        return null;
    }
}
