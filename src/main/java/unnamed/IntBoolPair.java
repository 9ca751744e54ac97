/*
 * Immutable pair of an int and a boolean with value equality and a matching hash, so it can serve
 * as a map or set key.
 */
package unnamed;

public final class IntBoolPair {
    public final boolean flag;
    public final int value;

    public IntBoolPair(int i, boolean z) {
        this.value = i;
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality requires the exact same class, not a subclass.
            if (obj == null || IntBoolPair.class != obj.getClass()) {
                return false;
            }
            IntBoolPair intBoolPair = (IntBoolPair) obj;
            if (this.value != intBoolPair.value || this.flag != intBoolPair.flag) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.value;
        // For example, value 5 with flag true hashes to 5*31+1 = 156, and with flag false to 155.
        return (i * 31) + (this.flag ? 1 : 0);
    }
}
