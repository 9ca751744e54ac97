// Stand-in for a piece of Tink.
package unnamed;

public class PlayerState {
    public Object playbackState;
    public PlaybackParameters playbackParameters;
}
