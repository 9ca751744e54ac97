// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class Charsets {
    public static Charset UTF_8;
}
