// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class FlowOperator {
    public Object process(Object value, Object value2, FlowContinuation flowContinuation) {
        return null;
    }
}
