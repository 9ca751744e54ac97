// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ResumableContinuation {
    public boolean getContext() {
        return false;
    }
    public void resumeWith(Object object0) {
    }
}
