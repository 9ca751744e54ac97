// Stand-in for AndroidX WorkManager WorkerWrapper's launch block.
package unnamed;

public final class RunWorkBlock {
    public final WorkRunner runner;
    public final Object continuation;
    public final int kind;

    public RunWorkBlock(WorkRunner runner, Object continuation, int kind) {
        this.runner = runner;
        this.continuation = continuation;
        this.kind = kind;
    }
}
