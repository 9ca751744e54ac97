// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class CryptoClient {
    public Object initialized;

    public void initialize() {
    }

    public Object wrapRequest(Object value, Object value2) {
        return null;
    }
}
