// Stand-in for a bundled library's wrapper ranked by its item's index, under its renamed name.
package unnamed;

public class RankedWrapper {
    public Item item;

    /** The wrapped item. */
    public static class Item {
        public int index;
    }
}
