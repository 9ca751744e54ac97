/*
 * Mutable builder that collects entries in two hash maps and turns them into an ImmutableRegistry.
 * bindEnum fills both directions at once, while setLabel and registerConstructor write only the
 * primary map. build wraps the live maps in unmodifiable views, so later changes through this
 * builder still show in a registry built earlier.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class RegistryBuilder2 {
    public HashMap primaryMap;
    public HashMap reverseMap;

    public RegistryBuilder2() {
    }

    /**
     * Every mode value gives two empty maps; the no-argument constructor leaves both maps null.
     */
    public RegistryBuilder2(int mode) {
        switch (mode) {
            case 2:
                primaryMap = new HashMap<>();
                reverseMap = new HashMap<>();
                return;
            default:
                primaryMap = new HashMap<>();
                reverseMap = new HashMap<>();
                return;
        }
    }

    public void setLabel(int key, String label) {
        Objects.requireNonNull(label);
        primaryMap.put(key, label);
    }

    public ImmutableRegistry build() {
        return new ImmutableRegistry(
                Collections.unmodifiableMap(primaryMap),
                Collections.unmodifiableMap(reverseMap));
    }

    public void bindEnum(Enum<?> enumValue, Object input) {
        primaryMap.put(enumValue, input);
        reverseMap.put(input, enumValue);
    }

    public void registerConstructor(PrimitiveConstructor primitiveConstructor)
            throws GeneralSecurityException {
        HashMap primitiveCtors = this.primaryMap;
        if (primitiveConstructor != null) {
            PrimitiveKey primitiveKey = new PrimitiveKey(primitiveConstructor.keyClass, primitiveConstructor.primitiveClass);
            // An entry already stored under the same key class and primitive class is accepted
            // only when the same instance, equal to itself, is registered again. Any other object,
            // even an equal one, raises GeneralSecurityException.
            if (primitiveCtors.containsKey(primitiveKey)) {
                PrimitiveConstructor existing = (PrimitiveConstructor) primitiveCtors.get(primitiveKey);
                if (!existing.equals(primitiveConstructor) || primitiveConstructor != existing) {
                    throw new GeneralSecurityException(
                            "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                                    .concat(String.valueOf(primitiveKey)));
                }
                return;
            } else {
                primitiveCtors.put(primitiveKey, primitiveConstructor);
                return;
            }
        }
        Logger3.reportNull("primitive constructor must be non-null");
    }

    /**
     * Copies both maps of the snapshot, so puts here leave the snapshot's maps as they were.
     */
    public RegistryBuilder2(RegistrySnapshot startegy) {
        primaryMap = new HashMap(startegy.primaryMap);
        reverseMap = new HashMap(startegy.reverseMap);
    }
}
