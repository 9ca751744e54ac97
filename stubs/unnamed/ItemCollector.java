// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ItemCollector {
    public Object collect(Object object0, Object object1, CollectorContinuation collectorContinuation) {
        return null;
    }
}
