// Stand-in for Guava's array-based builder of immutable collections, under a renamed name.
package unnamed;

public abstract class ArrayBackedBuilder {
    public int intValue;

    public ArrayBackedBuilder(int intValue) {
        this.intValue = intValue;
        this.contents = new Object[intValue];
    }

    public abstract ArrayBackedBuilder add(Object nodePath);

    /** Adds value at the end; a shared array is copied first, so a built list never changes. */
    public void append(Object value) {
        if (value == null) {
            throw new NullPointerException("at index " + size);
        }
        if (size == contents.length || shared) {
            contents = java.util.Arrays.copyOf(contents, Math.max(size + 1, contents.length * 2));
            shared = false;
        }
        contents[size++] = value;
    }

    // Set once a built list holds the array.
    public boolean shared;

    public Object[] contents;

    public int size;
}
