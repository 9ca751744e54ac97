// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class InvalidProtocolException extends java.io.IOException {
    /**
     * These return null, unlike protobuf's factories, which build new exceptions.
     */
    public static InvalidProtocolException truncatedMessage() {
        return null;
    }
    public InvalidProtocolException(String message) {
        super(message);
    }
    public static InvalidProtocolException malformedVarint() {
        return null;
    }
    public static InvalidProtocolException negativeSize() {
        return null;
    }
    public static InvalidProtocolException invalidWireType() {
        return null;
    }
}
