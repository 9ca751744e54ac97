// Stand-in for a piece of ExoPlayer.
package unnamed;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public int flags;
    public long timeUs;
    public ByteBuffer data;

    public void clear() {
        flags = 0;
        timeUs = 0L;
        if (data != null) {
            data.clear();
        }
    }

    public boolean hasFlag(int intValue) {
        return (flags & intValue) == intValue;
    }
}
