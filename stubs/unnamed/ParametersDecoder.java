// Stands in for Tink's ParametersParser (for encoded parameters), under its renamed name.
package unnamed;

public class ParametersDecoder {
    public final Object objectIdentifier;

    public ParametersDecoder(Object objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }
}
