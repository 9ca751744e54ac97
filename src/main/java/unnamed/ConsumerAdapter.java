/*
 * Forwards a fixed player state to the PlayerListener it is given, choosing the callback by kind.
 * Kind 0 passes the state's playback state to onStateChanged, and any other kind calls
 * onParametersChanged. The object accepted must be a PlayerListener or the cast fails.
 */
package unnamed;

public final class ConsumerAdapter implements EventConsumer {
    public final int kind;
    public final PlayerState source;

    public ConsumerAdapter(PlayerState playerState, int kind) {
        this.kind = kind;
        this.source = playerState;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerState state = this.source;
                int mask = PlayerImpl.listenerMask;
                ((PlayerListener) obj).onStateChanged(state.playbackState);
                return;
            default:
                PlayerState currentState = this.source;
                int defaultMask = PlayerImpl.listenerMask;
                PlaybackParameters parameters = currentState.playbackParameters;
                ((PlayerListener) obj).onParametersChanged();
                return;
        }
    }
}
