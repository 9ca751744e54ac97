// Stand-in for a piece of ExoPlayer.
package unnamed;

public class CancellableCall {
    public void initCancellation() {
    }

    // The outcome once resumed; until then the suspended marker.
    public Object result = SuspendMarker.COROUTINE_SUSPENDED;

    public Object getResult() {
        return result;
    }

    public void resumeWith(Object result) {
        this.result = result;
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
