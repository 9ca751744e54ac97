// Stands in for a renamed kotlinx.coroutines cancellable-continuation interface.
package unnamed;

public interface Continuation {
    void onCancel(Object obj, Signal signal);

    ResumeResult tryResume(Object obj, Signal signal);

    CoroutineContext getContext();

    void onFinish(Object obj);

    void resumeWith(Object obj);
}
