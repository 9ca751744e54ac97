// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ListenerRegistration {
    public Object listener;
    public java.util.concurrent.Executor executor;
}
