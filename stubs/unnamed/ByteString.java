// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ByteString {
    public static ByteString EMPTY;

    public int b() {
        return 0;
    }
}
