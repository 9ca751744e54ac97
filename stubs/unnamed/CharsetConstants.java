// Stands in for gRPC's Metadata charset constants, under another of their names.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;
}
