// Stand-in for gRPC's Metadata key character tables, under a renamed name.
package unnamed;

import java.util.BitSet;

public final class HeaderBits {
    /** The characters allowed in a header name: digits, lowercase letters, '-', '_' and '.'. */
    public static final BitSet ALLOWED = new BitSet(127);
    public static final BitSet EMPTY_BITS = new BitSet();

    static {
        ALLOWED.set('-');
        ALLOWED.set('_');
        ALLOWED.set('.');
        ALLOWED.set('0', '9' + 1);
        ALLOWED.set('a', 'z' + 1);
    }

    private HeaderBits() {
    }
}
