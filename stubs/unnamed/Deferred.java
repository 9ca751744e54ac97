// Stand-in for a piece of gRPC.
package unnamed;

public class Deferred {
    public int intValue;

    public Deferred(int intValue) {
        this.intValue = intValue;
    }
}
