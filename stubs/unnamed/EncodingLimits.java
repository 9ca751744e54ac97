// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class EncodingLimits {
    public static int ENCODING_LIMIT;
}
