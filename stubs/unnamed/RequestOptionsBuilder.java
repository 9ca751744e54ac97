// Stand-in for a piece of ExoPlayer.
package unnamed;

public class RequestOptionsBuilder {
    public Object mimeType;
    public Object containerMimeType;
    public Object sampleMimeType;
    public Object averageBitrate;
    public Object peakBitrate;
    public Object maxInputSize;
    public Object channelCount;
    public Object sampleRate;
    public Object pcmEncoding;
}
