// Stand-in for a piece of OkHttp/Okio: one segment of a buffer; bytes from pos up to limit are held.
package unnamed;

public class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];

    public int pos;

    public int limit;
}
