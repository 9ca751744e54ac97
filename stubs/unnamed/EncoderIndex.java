// Stand-in for Tink's SerializationRegistry.SerializerIndex, under its renamed name: an object class and the serialization class it is written to.
package unnamed;

import java.util.Objects;

public final class EncoderIndex {
    public final Class<?> objectClass;
    public final Class<?> serializationClass;

    public EncoderIndex(Class<?> objectClass, Class<?> serializationClass) {
        this.objectClass = objectClass;
        this.serializationClass = serializationClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EncoderIndex && ((EncoderIndex) other).objectClass.equals(objectClass)
                && ((EncoderIndex) other).serializationClass.equals(serializationClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(objectClass, serializationClass);
    }

    @Override
    public String toString() {
        return objectClass.getSimpleName() + " with serialization type: " + serializationClass.getSimpleName();
    }
}
