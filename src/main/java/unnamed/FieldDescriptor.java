/*
 * Identifies a field by its name plus a property map; equality, hashing and the string form are
 * all built from those two values.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map properties;

    /**
     * The map comes first and the name second, which is the reverse of the field order.
     */
    public FieldDescriptor(Map map, String str) {
        this.name = str;
        this.properties = map;
    }

    /**
     * Builds a descriptor with no properties; two such descriptors are equal exactly when their
     * names are equal.
     */
    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(Collections.emptyMap(), str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same two values that equals compares, so equal descriptors hash alike. The name
        // must be non-null here and in equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints only the property values, without their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
