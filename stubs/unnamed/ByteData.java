// Stand-in for protobuf's ByteString (an immutable run of bytes), under a renamed name.
package unnamed;

public class ByteData {
    public byte[] bytes = new byte[0];

    public int size() {
        return bytes.length;
    }
}
