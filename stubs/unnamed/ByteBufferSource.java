// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferSource {
    public ByteBuffer byteBuffer;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
    }
}
