// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public abstract class ScopedContinuationBase {
    public ResumableContinuation delegate;
    public Object object1;
    public ScopedContinuationBase(ResumableContinuation resumableContinuation, Object object1) {
        this.delegate = resumableContinuation;
        this.object1 = object1;
    }
    public abstract void releaseContext();
    public abstract void afterResume(Object state);
}
