// Stand-in for Guava's ImmutableList as the player's media items hold it, under another renamed name.
package unnamed;


public final class FixedList extends FixedCollection {
    public static final FixedList EMPTY = new FixedList(new Object[0]);

    public final Object[] elements;

    public FixedList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    /** Copies the elements to the array from the offset and returns the next free index. */
    public int copyIntoArray(Object[] array, int offset) {
        System.arraycopy(elements, 0, array, offset, elements.length);
        return offset + elements.length;
    }
}
