// Stand-in for a piece of gRPC.
package unnamed;

public class BoundedBuffer {
    public ArrayPool arrayPool;
    public int iValue;

    public BoundedBuffer(ArrayPool arrayPool, int iValue) {
        this.arrayPool = arrayPool;
        this.iValue = iValue;
    }
}
