// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StateMachine {
    public Object controller;
    public static Object resume(StateMachine stateMachine, ResumeContinuation resumeContinuation) {
        return null;
    }
    public Object execute(ContinuationState continuationState) {
        return null;
    }
}
