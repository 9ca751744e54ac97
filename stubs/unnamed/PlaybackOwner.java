// Stand-in for a piece of ExoPlayer: the owner of a playlist and the host whose handler takes its changes.
package unnamed;

public class PlaybackOwner {
    public Host host;

    public static class Host {
        public DispatchHandler handler;
    }
}
