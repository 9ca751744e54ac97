// Stand-in for a piece of a bundled library.
package unnamed;

public class BaseTask2 {
    public Executor2 executor2;

    public BaseTask2(Executor2 executor2) {
        this.executor2 = executor2;
    }

    public long getTimestamp() {
        return 0;
    }
}
