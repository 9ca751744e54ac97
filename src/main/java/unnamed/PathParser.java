/*
 * Builds metadata keys from strings. A key is flagged as a pseudo-header only when it is non-empty
 * and starts with a colon: ":path" is flagged, while "" and "path" are not.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class PathParser {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");
    public static final ValueMarshaller defaultOptions = Metadata2.DEFAULT_CONTEXT;

    public static MetadataKey parse(String str, KeyMarshaller marshaller) {
        boolean pseudoHeader = (str.isEmpty() || str.charAt(0) != ':') ? false : true;
        BitSet validChars = KeyValidator.VALID_CHARS;
        return new MetadataKey(str, pseudoHeader, marshaller);
    }
}
