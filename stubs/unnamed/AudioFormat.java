// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AudioFormat {
    public int blockSize;

    public long frameRate;
}
