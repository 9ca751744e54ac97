// Stand-in for a piece of OkHttp/Okio: a buffer kept as a list of segments.
package unnamed;

import java.util.ArrayList;

public class SegmentedBuffer {
    public final ArrayList<BufferSegment> segments = new ArrayList<>();
    public long size;

    // The last segment when it has room for minimumCapacity more bytes, else a new one.
    public BufferSegment writableSegment(int intValue) {
        BufferSegment tail = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        if (tail == null || tail.limit + intValue > BufferSegment.SIZE) {
            tail = new BufferSegment();
            segments.add(tail);
        }
        return tail;
    }
}
