// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class SegmentedBuffer {
    public BufferSegment writableSegment(int intValue) {
        return null;
    }
    public Object size;
}
