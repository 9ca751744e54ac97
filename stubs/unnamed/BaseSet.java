// Stands in for media3's Player interface, under another of its names, as the radio play button sees it.
package unnamed;

public interface BaseSet {
    boolean isInPlayingState();

    void play();

    void pause();
}
