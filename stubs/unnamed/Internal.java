// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.nio.charset.Charset;

public class Internal {
    public static Charset a;
    public static Object EMPTY_BYTES;
    public static Object UTF_8;
}
