// Stand-in for a piece of Tink.
package unnamed;

public class ParamsParseAction {
    public int intValue;
    public ParamsParseAction(int intValue) {
        this.intValue = intValue;
    }
}
