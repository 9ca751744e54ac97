// Stand-in for a piece of Guava.
package unnamed;

public class NullResults {
    public static void fail(String string) {
    }
}
