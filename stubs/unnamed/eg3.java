// Stand-in for a piece of a bundled library.
package unnamed;

public class eg3 extends Exception {
    public static Throwable c;
}
