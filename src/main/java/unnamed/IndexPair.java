/*
 * Immutable pair of indices compared by value, where each index is either -1 or non-negative.
 * UNSET holds -1 for both.
 */
package unnamed;

public final class IndexPair {
    public static final IndexPair UNSET;
    public final int first;
    public final int second;

    static {
        IndexPair indexPair = new IndexPair(-1, -1);
        UNSET = indexPair;
        new IndexPair(0, 0);
        AudioUtils.keyFor(0);
        AudioUtils.keyFor(1);
    }

    public IndexPair(int i, int i2) {
        // Any value below -1 fails this check, so -1 is the only negative allowed.
        Preconditions2.checkArgument((i == -1 || i >= 0) && (i2 == -1 || i2 >= 0));
        this.first = i;
        this.second = i2;
    }

    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if ((obj instanceof IndexPair) && this.first == ((IndexPair) obj).first) {
            return this.second == ((IndexPair) obj).second;
        }
        return false;
    }

    public final int hashCode() {
        // Rotates first by 16 bits, then XORs in second. For example, first 1 and second 2 give
        // 65536 ^ 2 = 65538.
        int i = (this.first << 16) | (this.first >>> 16);
        return this.second ^ i;
    }

    public final String toString() {
        return this.first + "" + this.second;
    }
}
