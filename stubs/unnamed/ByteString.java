// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ByteString {
    public static Object EMPTY;

    public Object b() {
        return null;
    }
}
