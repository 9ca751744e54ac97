// Stand-in for a piece of ExoPlayer.
package unnamed;

public class PlaybackRenderer {
    public Object positionAdvancing;
    public ContextHolder2 eventDispatcher;
}
