// Stands in for Tink's KeyParser (for encoded keys), under its renamed name.
package unnamed;

public class KeyDecoder {
    public final Object objectIdentifier;

    public KeyDecoder(Object objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }
}
