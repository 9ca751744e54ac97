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

    public int intValue;
    public Object value;

    public CancellableCall(int intValue, Object value) {
        this.intValue = intValue;
        this.value = value;
    }
}
