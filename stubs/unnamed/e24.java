// Stand-in for a piece of OkHttp's Okio: a buffered source over the bytes it holds.
package unnamed;

import java.util.Arrays;

public class e24 {
    public mc2 mc2;

    public e24(mc2 mc2) {
        this.mc2 = mc2;
    }

    public byte readByte() {
        return b_2.O(1)[0];
    }

    public r10 g(int intValue) {
        return r10.g(b_2.O(intValue));
    }

    // Requires that the count of bytes is buffered.
    public void f(long longValue) {
        if (b_2.data.length - b_2.pos < longValue) {
            throw new IllegalStateException(new java.io.EOFException());
        }
    }

    public final Buffer b_2 = new Buffer();

    public static class Buffer {
        public byte[] data = new byte[0];
        public int pos;

        public byte[] O(long byteCount) {
            byte[] bytes = Arrays.copyOfRange(data, pos, pos + (int) byteCount);
            pos += (int) byteCount;
            return bytes;
        }
    }
}
