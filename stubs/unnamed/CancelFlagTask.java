// Stands in for a renamed Kotlin coroutines cancellation task.
package unnamed;

public class CancelFlagTask implements Runnable {
    public final Object target;
    public final int kind;

    public CancelFlagTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
