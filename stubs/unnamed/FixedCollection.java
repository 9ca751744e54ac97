// Stand-in for a piece of a bundled library.
package unnamed;

public class FixedCollection {
    public ReadOnlyListIterator listIterator(int intValue) {
        return null;
    }
}
