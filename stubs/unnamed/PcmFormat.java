// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PcmFormat {
    public boolean encoding;
    public static PcmFormat NOT_SET;
    public int sampleRate;
    public int bytesPerFrame;
}
