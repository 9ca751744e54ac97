// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ListenerHolder {
    public Object target;
    public ServiceCallback2 delegate;
}
