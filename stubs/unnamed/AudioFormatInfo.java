// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AudioFormatInfo {
    public static AudioFormatInfo UNSET;

    public int sampleRate;

    public Object bytesPerFrame;
}
