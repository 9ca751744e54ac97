// Stand-in for a piece of ExoPlayer.
package unnamed;

public class CancellableCall {
    public void initCancellation() {
    }

    public Object getResult() {
        return null;
    }

    public void onEvent(SegmentBase segmentBase, int intValue) {
    }
}
