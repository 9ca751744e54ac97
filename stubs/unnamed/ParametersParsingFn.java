// Stand-in for a piece of Tink.
package unnamed;

public class ParametersParsingFn extends SecondaryElement {
    public int intValue;
    public ParametersParsingFn(int intValue) {
        this.intValue = intValue;
    }
}
