// Stand-in for the measurement library's worker, under its renamed name: tasks run at once on the calling thread.
package unnamed;

public class WorkerExecutor {
    public void runOnWorker(Runnable task) {
        task.run();
    }
}
