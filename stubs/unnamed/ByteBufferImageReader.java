// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferImageReader {
    public ByteBuffer byteBuffer;
    public Object value;
    public Object value2;

    public ByteBufferImageReader(ByteBuffer byteBuffer, Object value, Object value2) {
        this.byteBuffer = byteBuffer;
        this.value = value;
        this.value2 = value2;
    }

    public ByteBufferImageReader() {
    }
}
