// Stand-in for a piece of OkHttp/Okio.
package unnamed;

public class BufferSegment {
    public Object data;

    public Object limit;
}
