// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ParentMachine {
    public Object process(Object object0, Object object1, SuspendContinuation7 suspendContinuation7) {
        return null;
    }
}
