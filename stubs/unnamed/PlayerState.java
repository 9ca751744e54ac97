// Stand-in for a piece of Tink.
package unnamed;

public class PlayerState {
    public int playbackState;
    public PlaybackParameters playbackParameters;
}
