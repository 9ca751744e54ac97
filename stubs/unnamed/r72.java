// Stand-in for a piece of Kotlin coroutines: a byte channel whose suspending step r the
// continuation resumes. The stand-in has no channel behind it, so the step fails.
package unnamed;

public class r72 {
    public Object r(l33 source, gy4 target, ContinuationBase continuation) {
        throw new UnsupportedOperationException("No byte channel in this stand-in");
    }
}
