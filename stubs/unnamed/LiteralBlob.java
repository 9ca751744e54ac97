// Stand-in for protobuf's literal byte string, as Firestore keeps resume tokens.
package unnamed;

public class LiteralBlob {
    public final byte[] bytes;

    public LiteralBlob(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }
}
