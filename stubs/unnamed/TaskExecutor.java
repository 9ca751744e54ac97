// Stand-in for a renamed executor of the bundled libraries (the ads tasks' direct executor, the effects pipeline's task queue): tasks run at once on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    public void submit(Object task, boolean flush) {
        if (task instanceof Runnable) ((Runnable) task).run();
    }
}
