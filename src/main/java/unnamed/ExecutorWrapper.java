/*
 * Forwards each command to a wrapped executor service: mode 0 first wraps the command in a
 * TaskWrapper of kind 1, and every other mode passes it unchanged. The wrapper keeps no state
 * beyond the mode and delegate set at construction.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final int mode;
    public final ExecutorService delegate;

    public ExecutorWrapper(ExecutorService service, int mode) {
        this.mode = mode;
        this.delegate = service;
    }

    @Override
    public final void execute(Runnable command) {
        TaskWrapper task;
        switch (this.mode) {
            case 0:
                Executor executor = this.delegate;
                task = new TaskWrapper(1, command);
                executor.execute(task);
                return;
            default:
                this.delegate.execute(command);
                return;
        }
    }
}
