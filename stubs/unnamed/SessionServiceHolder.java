// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SessionServiceHolder {
    public Object eventBus;
}
