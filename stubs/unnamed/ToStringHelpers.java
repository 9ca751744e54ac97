// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ToStringHelpers {
    public static NetworkCallbackHolder toStringHelper(ForwardingTransport forwardingTransport) {
        return null;
    }
}
