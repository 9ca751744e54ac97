// Stands in for Tink's registry ParserIndex, under its renamed name.
package unnamed;

import java.util.Objects;

public final class ParserIndex {
    public final Class serializationClass;
    public final Object objectIdentifier;

    public ParserIndex(Class serializationClass, Object objectIdentifier) {
        this.serializationClass = serializationClass;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParserIndex)) {
            return false;
        }
        ParserIndex index = (ParserIndex) other;
        return serializationClass.equals(index.serializationClass) && Objects.equals(objectIdentifier, index.objectIdentifier);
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
