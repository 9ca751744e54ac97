/*
 * Pending task whose run only reads the shared task generation value.
 */
package unnamed;

public final class ConstantReadTask implements PendingTask {
    @Override
    public final void run() {
        int generation = TaskState.generation;
    }
}
