// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ResumableStateMachine {
    public static Object resume(ResumableStateMachine resumableStateMachine, SuspendResumeContinuation suspendResumeContinuation) {
        return null;
    }
}
