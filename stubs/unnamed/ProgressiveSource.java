// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ProgressiveSource extends MediaSource {
    public boolean seekable;
}
