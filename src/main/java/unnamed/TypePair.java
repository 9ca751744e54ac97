/*
 * Immutable key pairing a class with a primitive class; equality and hash both use the same two
 * fields, so equal pairs hash alike and work as map keys.
 */
package unnamed;

import java.util.Objects;

public final class TypePair {
    public final Class type;
    public final Class primitiveType;

    public TypePair(Class type, Class primitiveType) {
        this.type = type;
        this.primitiveType = primitiveType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypePair) {
            TypePair tp = (TypePair)obj;
            if (tp.type.equals(this.type) && tp.primitiveType.equals(this.primitiveType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.type, this.primitiveType});
    }

    @Override
    public final String toString() {
        String typeName = this.type.getSimpleName();
        String primitiveName = this.primitiveType.getSimpleName();
        // Capacity 22 matches the literal's length; for example, Integer with int gives "Integer
        // with primitive type: int".
        return DrawableUtils.buildString(new StringBuilder(typeName.length() + 22 + primitiveName.length()),
                typeName, " with primitive type: ", primitiveName);
    }
}
