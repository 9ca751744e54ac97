// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class InvalidProtocolException {
    public static Object truncatedMessage() {
        return null;
    }
    public String string;
    public InvalidProtocolException(String string) {
        this.string = string;
    }
    public static Object malformedVarint() {
        return null;
    }
    public static Object negativeSize() {
        return null;
    }
    public static Object invalidWireType() {
        return null;
    }
}
