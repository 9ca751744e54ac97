// Stand-in for a piece of gRPC.
package unnamed;

public class CallContext {
    public static Object current() {
        return null;
    }
}
