// Stand-in for a piece of Guava.
package unnamed;

public class ItemLists {
    public static ItemListBuilder builder() {
        return null;
    }
}
