// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class IteratorErrors {
    public static void noSuchElement() {
    }
}
