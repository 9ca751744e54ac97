/*
 * Combines up to three classes into one value usable as a map key, equal when all three match.
 * first and second must be non-null, because equals and hashCode call methods on them directly,
 * while third may be null.
 */
package unnamed;

public final class MultiClassKey {

    /**
     * The fields are public and mutable; changing one while the key sits in a hash map changes its
     * hashCode.
     */
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Requires the exact MultiClassKey class, compares first and second by equals, and compares
     * third null-safely through ObjectUtil.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (MultiClassKey.class == cls) {
                MultiClassKey other = (MultiClassKey) obj;
                if (!this.first.equals(other.first)) {
                    return false;
                }
                if (!this.second.equals(other.second)) {
                    return false;
                }
                if (!ObjectUtil.areEqual(this.third, other.third)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For hash codes first=1, second=2 and third=3 this gives (2 + 31) * 31 + 3 = 1026; a null
        // third adds 0.
        int hashCode = (this.second.hashCode() + (this.first.hashCode() * 31)) * 31;
        Class cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    /**
     * Only first and second appear in the text, so keys differing only in third print alike.
     */
    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }

    /**
     * Leaves all fields null, so first and second must be set before equals or hashCode is called.
     */
    public MultiClassKey() {
    }
}
