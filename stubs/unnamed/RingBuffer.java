// Stand-in for a bundled library's ring buffer: elements from head, wrapping at the capacity.
package unnamed;

public class RingBuffer {
    public int count;
    public int head;
    public Object[] elements;
    public int capacity;
}
