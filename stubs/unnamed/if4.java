// Stand-in for a piece of a bundled library.
package unnamed;

public class if4 {
    public static boolean a;

    public static Object d;
}
