// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackFormat {
    public RequestOptionsBuilder builder;
    public int channelCount = -1;
    public String sampleMimeType;
    public int sampleRate = -1;
    public int bitrate = -1;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public TrackFormat(RequestOptionsBuilder builder) {
        this.builder = builder;
    }
    public RequestOptionsBuilder buildUpon() {
        return builder;
    }
}
