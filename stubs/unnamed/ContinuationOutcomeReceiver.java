// Stand-in for a piece of ExoPlayer.
package unnamed;

public class ContinuationOutcomeReceiver {
    public CancellableCall cancellableCall;

    public ContinuationOutcomeReceiver(CancellableCall cancellableCall) {
        this.cancellableCall = cancellableCall;
    }
}
