// Stands in for Tink's registry SerializerIndex (an object class and its serialization class),
// under its renamed name.
package unnamed;

import java.util.Objects;

public final class SerializerIndex {
    public final Class keyClass;
    public final Class serializationClass;

    public SerializerIndex(Class keyClass, Class serializationClass) {
        this.keyClass = keyClass;
        this.serializationClass = serializationClass;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SerializerIndex)) {
            return false;
        }
        SerializerIndex index = (SerializerIndex) other;
        return keyClass.equals(index.keyClass) && serializationClass.equals(index.serializationClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, serializationClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with serialization type: " + serializationClass.getSimpleName();
    }
}
