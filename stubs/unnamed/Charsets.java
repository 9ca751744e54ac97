// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.nio.charset.Charset;

public class Charsets {
    public static Charset UTF_8;
}
