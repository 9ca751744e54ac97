// Stand-in for a piece of a bundled library's internals.
package unnamed;

/**
 * Every method does nothing; resume and execute always return null.
 */
public class StateMachine {
    public StateMachine controller;
    public static Object resume(StateMachine stateMachine, ResumeContinuation resumeContinuation) {
        return null;
    }
    public Object execute(ContinuationState continuationState) {
        return null;
    }
    public void onFailure(String message) {
    }
    public void onIdle() {
    }
    public void onReset() {
    }
    public void onStopped() {
    }
    public void onReady() {
    }
    public void onStarted() {
    }
}
