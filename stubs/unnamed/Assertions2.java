// Stand-in for a piece of a bundled library.
package unnamed;

public class Assertions2 {
    public static void fail() {
    }

    public static void throwNoSuchElement() {
    }
}
