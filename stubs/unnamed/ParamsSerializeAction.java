// Stand-in for a piece of Tink.
package unnamed;

public class ParamsSerializeAction {
    public int intValue;
    public ParamsSerializeAction(int intValue) {
        this.intValue = intValue;
    }
}
