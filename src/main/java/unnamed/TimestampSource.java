/*
 * BaseTask2 whose timestamp is read live from the owning AppState on each getTimestamp call.
 */
package unnamed;

public final class TimestampSource extends BaseTask2 {
    public final AppState owner;

    public TimestampSource(AppState owner, Executor2 executor) {
        super(executor);
        this.owner = owner;
    }

    @Override // unnamed.BaseTask2
    public final long getTimestamp() {
        return owner.timestamp;
    }
}
