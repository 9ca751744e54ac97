// Stand-in for a piece of ExoPlayer.
package unnamed;

public class SessionServiceHolder {
    public EventBus eventBus = new EventBus();
}
