// Stand-in for a piece of Tink.
package unnamed;

public class ParametersSerializationFn {
    public int intValue;
    public ParametersSerializationFn(int intValue) {
        this.intValue = intValue;
    }
}
