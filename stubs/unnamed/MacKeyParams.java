// Stands in for Tink's MAC key parameters (also the media cache's data factory), renamed.
package unnamed;

public class MacKeyParams {
    public Object algorithm;
    public Object keySpec;

    public Object apply(Object value) throws TopUpException, StateException, InputException {
        return value;
    }
}
