// Stand-in for a piece of Kotlin coroutines: resumes a continuation with an outcome.
package unnamed;

public class ContinuationOutcomeReceiver implements android.os.OutcomeReceiver {
    public CancellableCall cancellableCall;

    public ContinuationOutcomeReceiver(CancellableCall cancellableCall) {
        this.cancellableCall = cancellableCall;
    }

    public void onResult(Object result) {
        cancellableCall.resumeWith(result);
    }

    public void onError(Throwable error) {
        cancellableCall.resumeWith(error);
    }
}
