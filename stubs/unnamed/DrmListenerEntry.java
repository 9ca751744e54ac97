// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DrmListenerEntry {
    public Object listener;
}
