// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TrackFormat {
    public RequestOptionsBuilder builder;
    public Object channelCount;
    public Object sampleMimeType;
    public int sampleRate;
    public TrackFormat(RequestOptionsBuilder builder) {
        this.builder = builder;
    }
}
