// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PcmFormat {
    public boolean encoding;
    public static Object NOT_SET;
    public Object sampleRate;
    public Object bytesPerFrame;
}
