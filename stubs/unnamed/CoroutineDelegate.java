// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class CoroutineDelegate {
    public void onEvent(SegmentBase segmentBase, int intValue) {
    }

    public Object sequence;

    public void dispatch(UnitValue unitValue, int intValue, ResumeTask resumeTask) {
    }

    public Object tryDispatch(UnitValue unitValue, ResumeTask resumeTask) {
        return null;
    }

    public Object context;

    public void onFinish(Object value) {
    }

    public void resumeWith(Object value) {
    }
}
