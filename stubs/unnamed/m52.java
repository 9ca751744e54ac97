// Stand-in for gRPC's call listener as Firestore uses it; g is Firestore's hard assertion.
package unnamed;

public abstract class m52 {
    /** Fails with the message when the condition is false. */
    public static void g(boolean condition, String message) {
        if (!condition) throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
    }

    /** The call closed with the status. */
    public void n(StreamStatus status, Metadata2 trailers) {
    }

    /** The headers arrived. */
    public void o(Metadata2 headers) {
    }

    /** A message arrived. */
    public void p(Object message) {
    }

    /** The call is ready for more messages. */
    public void q() {
    }
}
