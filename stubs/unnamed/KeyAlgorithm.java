// Stand-in for a piece of ExoPlayer.
package unnamed;

public class KeyAlgorithm {
    public Object identifier;
}
