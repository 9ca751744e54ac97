// Stand-in for Guava's ImmutableList as media3's image sequence reads it (a size field and get), under its renamed name.
package unnamed;

public class SequenceList {
    public final Object[] items;
    public final int size;

    public SequenceList(Object... items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
