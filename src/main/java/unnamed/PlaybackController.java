package unnamed;

/**
 * A player as its controls see it. The player answers the state calls; a view that redraws for
 * the player overrides refreshState and refreshViews.
 */
public interface PlaybackController {
    boolean isInPlayingState();

    void pause();

    default void refreshState() {
    }

    default void refreshViews() {
    }
}
