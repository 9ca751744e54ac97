// Stand-in for a piece of ExoPlayer.
package unnamed;

public class DispatcherProvider {
    public static TaskDispatcher dispatcher;
}
