// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DecoderOutputBuffer {
    public int flags;
    public long timeUs;
    public boolean shouldBeSkipped;

    // The decoder that handed this buffer out takes it back with releaseOutputBuffer.
    public void release() {
    }

    public void addFlag(int intValue) {
        flags |= intValue;
    }

    public void clear() {
        flags = 0;
        timeUs = 0L;
        shouldBeSkipped = false;
    }
}
