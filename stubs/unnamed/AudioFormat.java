// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AudioFormat {
    public Object blockSize;

    public long frameRate;
}
