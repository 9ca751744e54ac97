// Stand-in for a piece of ExoPlayer.
package unnamed;

public class MediaTimeline {
    public boolean isEmpty() {
        return false;
    }
}
