// Stand-in for a piece of ExoPlayer.
package unnamed;

public interface NavigationCallback {
    default void onSourceUpdated(MediaSourceBase mediaSourceBase, ScreenState screenState) {
    }
    void onNavigate(MediaSourceBase mediaSourceBase, ScreenState screenState);
}
