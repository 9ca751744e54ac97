/*
 * Wraps a string ordered by length, then lexicographically, with equality on exact class and
 * value; toString passes the value between two double-quote strings to LabelFormatter.format.
 */
package unnamed;

import java.util.Arrays;

public final class QuotedString implements Comparable<QuotedString> {

    public final String value;

    public QuotedString(String str) {
        this.value = str;
    }

    @Override
    public final int compareTo(QuotedString other) {
        other.getClass();
        // Example: "zz" against "abc" gives 2 - 3 = -1, so the shorter string sorts first.
        if (this.value.length() != other.value.length()) {
            return this.value.length() - other.value.length();
        }
        return this.value.compareTo(other.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && QuotedString.class == obj.getClass() && this.value.equals(((QuotedString) obj).value);
    }

    public final int hashCode() {
        // Depends only on value, so equal objects always share a hash.
        return Arrays.hashCode(new Object[]{3, this.value});
    }

    public final String toString() {
        return LabelFormatter.format("\"", this.value, "\"");
    }
}
