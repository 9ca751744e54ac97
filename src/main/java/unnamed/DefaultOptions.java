/*
 * Singleton options value in which every setting is false or null.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultOptions implements Options {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Every compared pair is null, so this conjunction is always true; the instanceof check
        // alone decides equality.
        return ObjectUtils.areEqual(null, null) &&
                ObjectUtils.areEqual(null, null) &&
                ObjectUtils.areEqual(null, null) &&
                ObjectUtils.areEqual(null, null) &&
                ObjectUtils.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed nine-slot array of false and null values, so every instance gets the same
        // hash code, which stays consistent with equals.
        Object[] objArr = new Object[9];
        objArr[0] = false;
        objArr[1] = false;
        objArr[2] = null;
        objArr[3] = false;
        objArr[4] = false;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }
}
