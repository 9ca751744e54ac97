// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DecoderOutputBuffer {
    public void release() {
    }

    public void addFlag(int intValue) {
    }

    public Object timeUs;

    public Object shouldBeSkipped;

    public void clear() {
    }
}
