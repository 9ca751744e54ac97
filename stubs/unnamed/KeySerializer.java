// Stands in for Tink's KeySerializer (for serialized keys), under its renamed name.
package unnamed;

public class KeySerializer {
    public final Class keyClass;

    public KeySerializer(Class keyClass) {
        this.keyClass = keyClass;
    }
}
