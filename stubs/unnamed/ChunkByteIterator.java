// Stand-in for a piece of a bundled library.
package unnamed;

public class ChunkByteIterator extends ByteIteratorBase {
    public Object object0;
    public ChunkByteIterator(Object object0) {
        this.object0 = object0;
    }
}
