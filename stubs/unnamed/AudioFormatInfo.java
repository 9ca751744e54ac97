// Stand-in for a piece of ExoPlayer.
package unnamed;

public class AudioFormatInfo {
    public static Object UNSET;

    public Object sampleRate;

    public Object bytesPerFrame;
}
