// Stand-in for a piece of Guava.
package unnamed;

public class IndexedFactory {
    public int intValue;
    public IndexedFactory(int intValue) {
        this.intValue = intValue;
    }
}
