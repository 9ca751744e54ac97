// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class CoroutineDelegate {
    public void onEvent(SegmentBase segmentBase, int intValue) {
    }

    public int sequence;

    public void dispatch(UnitValue unitValue, int intValue, ResumeTask resumeTask) {
    }

    public ResumeResult tryDispatch(UnitValue unitValue, ResumeTask resumeTask) {
        return null;
    }

    public CoroutineContext context;

    public void onFinish(Object value) {
    }

    public void resumeWith(Object value) {
    }
}
