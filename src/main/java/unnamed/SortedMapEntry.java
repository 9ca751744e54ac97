package unnamed;

import java.util.Map;

/**
 * One key/value entry of a `SortedArrayMap`, ordered by its key. `equals` and `hashCode` follow
 * the `Map.Entry` rules, so it matches any entry with equal key and value, whatever its class.
 * Writes through `setValue` first ask the owning map to confirm it is mutable.
 */
public final class SortedMapEntry implements Map.Entry, Comparable {
    /**
     * Kept only so that `setValue` can check the map's mutability.
     */
    public final SortedArrayMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SortedArrayMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Comparing with anything other than a `SortedMapEntry` throws a ClassCastException, and a
        // null key fails with a NullPointerException.
        SortedMapEntry entry = (SortedMapEntry)other;
        return this.key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry)other;

            Object own;
            boolean matches;
            // Keys and values are compared null-safely: two nulls match, and null never matches a
            // non-null.
            if ((own = this.key) == null) {
                matches = entry.getKey() == null;
            } else {
                matches = own.equals(entry.getKey());
            }

            if (matches) {
                if ((own = this.value) == null) {
                    matches = entry.getValue() == null;
                } else {
                    matches = own.equals(entry.getValue());
                }

                if (matches) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable ownKey = this.key;
        int valueHash = 0;
        int keyHash;
        if (ownKey == null) {
            keyHash = 0;
        } else {
            keyHash = ownKey.hashCode();
        }

        Object ownValue = this.value;
        if (ownValue != null) {
            valueHash = ownValue.hashCode();
        }

        // Null key or value counts as hash 0. For example, key hash 6 and value hash 3 give 6 XOR
        // 3 = 5.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The check runs before the write, so if it throws, the old value stays in place.
        this.owner.ensureMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        // The builder is sized exactly for "key=value". Key "a" with value 1 needs 3 chars and
        // yields "a=1".
        StringBuilder builder = new StringBuilder(keyText.length() + 1 + valueText.length());
        builder.append(keyText);
        builder.append("=");
        builder.append(valueText);
        return builder.toString();
    }
}
