// Stands in for Tink's ParametersParser (for serialized parameters), under its renamed name.
package unnamed;

public class ParametersParser {
    public final Object objectIdentifier;

    public ParametersParser(Object objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }
}
