// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CryptoClient {
    public boolean initialized;

    public void initialize() {
    }

    public ForwardingParams wrapRequest(Object value, Object value2) {
        return null;
    }
}
