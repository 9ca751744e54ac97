// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DecoderInputBuffer {
    public void clear() {
    }

    public Object hasFlag(int intValue) {
        return null;
    }

    public Object timeUs;
}
