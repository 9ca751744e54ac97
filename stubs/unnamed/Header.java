// Stand-in for a piece of a bundled library.
package unnamed;

public class Header {
    public static MessageBuilder newBuilder() {
        return null;
    }

    public Object setName(ByteValue byteValue) {
        return null;
    }

    public Object setValue(ByteValue byteValue) {
        return null;
    }
}
