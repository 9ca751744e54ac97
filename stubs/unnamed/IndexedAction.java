// Stand-in for a piece of Tink.
package unnamed;

public class IndexedAction {
    public int intValue;
    public IndexedAction(int intValue) {
        this.intValue = intValue;
    }
}
