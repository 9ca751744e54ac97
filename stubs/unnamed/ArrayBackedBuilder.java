// Stand-in for a piece of Guava.
package unnamed;

public class ArrayBackedBuilder {
    public int iValue;

    public ArrayBackedBuilder(int iValue) {
        this.iValue = iValue;
    }

    public ArrayBackedBuilder add(Object nodePath) {
        return null;
    }
}
