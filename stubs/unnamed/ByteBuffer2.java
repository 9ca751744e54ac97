// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class ByteBuffer2 {
    public static ByteBuffer2 EMPTY;
}
