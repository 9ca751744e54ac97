// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ByteStringValue {
    public static Object EMPTY;
}
