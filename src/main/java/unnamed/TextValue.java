/*
 * Wraps a string key; equality, hash and string form all come from that key.
 */
package unnamed;

public final class TextValue {
    public final String key;

    public TextValue(String str) {
        // A null key throws NullPointerException here, so hashCode never meets null.
        str.getClass();
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextValue) {
            return ParcelWriter.equal(this.key, ((TextValue) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
