// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PlaybackSink {
    public Object current;
    public ListenerHolder listener;
}
