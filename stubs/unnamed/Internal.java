// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.nio.charset.Charset;

public class Internal {
    public static Charset a;
    public static byte[] EMPTY_BYTES;
    public static Charset UTF_8;
}
