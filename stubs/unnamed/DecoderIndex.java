// Stand-in for Tink's SerializationRegistry.ParserIndex, under its renamed name: a serialization class and the object identifier it is read by.
package unnamed;

import java.util.Objects;

public final class DecoderIndex {
    public final Class<?> serializationClass;
    public final Object objectIdentifier;

    public DecoderIndex(Class<?> serializationClass, Object objectIdentifier) {
        this.serializationClass = serializationClass;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DecoderIndex && ((DecoderIndex) other).serializationClass.equals(serializationClass)
                && Objects.equals(((DecoderIndex) other).objectIdentifier, objectIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, objectIdentifier);
    }

    @Override
    public String toString() {
        return serializationClass.getSimpleName() + ", object identifier: " + objectIdentifier;
    }
}
