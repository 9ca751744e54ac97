// Stand-in for a piece of Guava.
package unnamed;

public class ArrayBackedBuilder {
    public int intValue;

    public ArrayBackedBuilder(int intValue) {
        this.intValue = intValue;
    }

    public ArrayBackedBuilder add(Object nodePath) {
        return null;
    }

    public void append(Object value) {
    }

    public Object shared;

    public Object contents;

    public Object size;

    public Object FrozenLists;
}
