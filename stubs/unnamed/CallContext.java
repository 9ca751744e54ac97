// Stand-in for a piece of gRPC.
package unnamed;

public class CallContext {
    public static CallContext current() {
        return null;
    }
}
