// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class RingBuffer {
    public int count;
    public Object head;
    public Object[] elements;
    public Object capacity;
}
