// Stand-in for a piece of a bundled library.
package unnamed;

public class EntryKind {
    public static Object values() {
        return null;
    }
}
