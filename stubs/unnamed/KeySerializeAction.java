// Stand-in for a piece of Tink.
package unnamed;

public class KeySerializeAction {
    public int intValue;
    public KeySerializeAction(int intValue) {
        this.intValue = intValue;
    }
}
