// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CancelFlagTask {
    public CancelFlagTask(Object... args) {
    }
}
