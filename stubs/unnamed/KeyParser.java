// Stands in for Tink's KeyParser (for serialized keys), under its renamed name.
package unnamed;

public class KeyParser {
    public final Object objectIdentifier;

    public KeyParser(Object objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }
}
