// Stand-in for a piece of ExoPlayer.
package unnamed;

public interface Poolable {
    void offer();
}
