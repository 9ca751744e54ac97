// Stand-in for an ExoPlayer playback session, under a renamed name.
package unnamed;

public class PlaybackSession {
    public SessionRequest request = new SessionRequest();
    public ValueHolder dispatcher;
}
