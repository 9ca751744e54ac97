// Stand-in for a piece of gRPC.
package unnamed;

public class BoundedBuffer {
    public ArrayPool arrayPool;
    public int intValue;

    public BoundedBuffer(ArrayPool arrayPool, int intValue) {
        this.arrayPool = arrayPool;
        this.intValue = intValue;
    }
}
