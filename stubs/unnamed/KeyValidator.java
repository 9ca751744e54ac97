// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.BitSet;

public class KeyValidator {
    public static BitSet VALID_CHARS;
}
