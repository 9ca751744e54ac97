// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaFormatBuilder {
    /**
     * These setters drop their value; ExoPlayer's keep it.
     */
    public void setContainerMimeType(String string) {
    }
    public void setSampleMimeType(String string) {
    }
    public void setContainerType(String string) {
    }
    public void setSampleType(String string) {
    }
    public Object averageBitrate;
    public Object peakBitrate;
    public Object maxInputSize;
    public Object channelCount;
    public Object layoutFlags;
    public Object sampleRate;
    public Object pcmEncoding;
}
