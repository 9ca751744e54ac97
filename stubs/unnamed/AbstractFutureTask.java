// Stand-in for a piece of Guava's futures: the task that runs inside a combined future.
package unnamed;

public abstract class AbstractFutureTask {
    public final int kind;

    public AbstractFutureTask(int kind) {
        this.kind = kind;
    }

    public abstract Object compute() throws Exception;

    public abstract String pendingToString();

    public boolean isDone() {
        return false;
    }

    public boolean delegateIsDone() {
        return false;
    }

    public void onSuccess(Object result) {
    }

    public void onFailure(Throwable error) {
    }

    public void setValue(Object value) {
    }

    public void setError(Throwable error) {
    }
}
