// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class HtCollector {
    public Object collect(Object value, HtCollectContinuation htCollectContinuation) {
        return null;
    }
}
