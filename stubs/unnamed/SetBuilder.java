// Stand-in for a piece of Guava.
package unnamed;

public class SetBuilder {
    public int intValue;
    public SetBuilder(int intValue) {
        this.intValue = intValue;
    }
    public Object hashTable;
}
