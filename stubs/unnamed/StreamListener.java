// Stand-in for a media stream listener that is handed new stream details, under a renamed name.
package unnamed;

public class StreamListener {
    public final StreamInfo streamInfo;

    public StreamListener(StreamInfo streamInfo) {
        this.streamInfo = streamInfo;
    }
}
