// Stand-in for a piece of Guava: the compare-and-set of a future's value.
package unnamed;

public class FutureStateBase {
    public static final ValueUpdater STATE_UPDATER = new ValueUpdater();

    public static class ValueUpdater {
        // Sets the future's value to update if it still holds expect.
        public synchronized boolean compareAndSetValue(FailureSink future, Object expect, Object update) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
