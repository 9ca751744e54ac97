// Stands in for a bundled library's direct executor: each task runs on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class ResultCheck implements Executor {
    public final int kind;

    public ResultCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
